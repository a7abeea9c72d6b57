/*
 * Builds a version-update dialog from custom_dialog_two_layout, with the title and message taken
 * from the UIData. Unlike the first variant, a tap outside this dialog cancels it.
 */
package com.example.jiabala

import android.content.Context
import android.widget.TextView
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener
import com.example.jiabala.update.BaseDialog
import com.ralteto.app.activities.R

object CustomDialogTwoListener : CustomVersionDialogListener {
    override fun getCustomVersionDialog(context: Context?, versionBundle: UIData): BaseDialog {
        val baseDialog =
            BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout)
        val tv_title = baseDialog.findViewById<TextView>(R.id.tv_title)
        tv_title.text = versionBundle.title
        val tv_msg = baseDialog.findViewById<TextView>(R.id.tv_msg)
        tv_msg.text = versionBundle.content
        // Lets a touch outside the dialog dismiss it, so the user can skip the update without a
        // button.
        baseDialog.setCanceledOnTouchOutside(true)
        return baseDialog
    }
}
