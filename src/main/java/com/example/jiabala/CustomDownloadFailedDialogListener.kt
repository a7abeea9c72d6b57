/*
 * Supplies the dialog shown when an update download fails by inflating
 * custom_download_failed_dialog with the BaseDialog style. The UIData is ignored, so all content
 * comes from the layout.
 */
package com.example.jiabala

import android.content.Context
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener
import com.example.jiabala.update.BaseDialog
import com.ralteto.app.activities.R

object CustomDownloadFailedDialogListener : CustomDownloadFailedListener {
    override fun getCustomDownloadFailed(context: Context?, versionBundle: UIData?): BaseDialog {
        return BaseDialog(
            context,
            R.style.BaseDialog,
            R.layout.custom_download_failed_dialog
        )
    }
}
