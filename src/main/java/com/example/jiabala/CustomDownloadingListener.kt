/*
 * Gives the version-check library a custom progress dialog: getCustomDownloadingDialog inflates
 * custom_downloading_layout in the BaseDialog style, and updateUI refreshes it with each progress
 * value.
 */
package com.example.jiabala

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener
import com.example.jiabala.update.BaseDialog
import com.ralteto.app.activities.R

/**
 * Shows the download progress of an update in custom_downloading_layout.
 */
object CustomDownloadingListener : CustomDownloadingDialogListener {
    override fun getCustomDownloadingDialog(context: Context?, progress: Int, versionBundle: UIData?): Dialog {
        return BaseDialog(context, R.style.BaseDialog, R.layout.custom_downloading_layout)
    }

    override fun updateUI(dialog: Dialog, progress: Int, versionBundle: UIData?) {
        // The layout must contain pb and tv_progress. A progress of 42 sets the bar to 42 and the
        // text to "42%".
        dialog.findViewById<ProgressBar>(R.id.pb).progress = progress
        dialog.findViewById<TextView>(R.id.tv_progress).text = "$progress%"
    }
}
