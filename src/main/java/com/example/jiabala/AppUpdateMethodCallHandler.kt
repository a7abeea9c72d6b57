/*
 * Handles the "goToUpdate" call from Flutter by starting an update check whose dialog shows the
 * url and description passed in the call arguments. On success, the version request listener
 * ignores the response text and builds the UI data from those two arguments only. A failed request
 * shows a short toast. The builder is stored on the activity and given custom version, downloading
 * and download-failed dialogs, so every setter must run before executeMission starts it.
 */
package com.example.jiabala

import android.util.Log
import android.widget.Toast
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class AppUpdateMethodCallHandler(private val activity: MainActivity) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "goToUpdate") {
            // The arguments must be a map; a missing "url" or "description" key becomes the text
            // "null" through toString.
            val content = call.arguments as Map<String, Any>
            val url = content["url"].toString()
            val description = content["description"].toString()
            Log.i("版本更新信息",content.toString())
            // Stored on the activity, so the later setters and any activity code work on the same
            // builder.
            activity.builder =
                AllenVersionChecker.getInstance().requestVersion().setRequestUrl("https://www.baidu.com")
                    .request(object : RequestVersionListener {
                        override fun onRequestVersionSuccess(
                            downloadBuilder: DownloadBuilder,
                            result: String
                        ): UIData {
                            val uiData = UIData.create()
                            uiData.setTitle("家巴啦")
                            uiData.setDownloadUrl(url)
                            uiData.setContent(description)
                            return uiData
                        }

                        override fun onRequestVersionFailure(message: String) {
                            Toast.makeText(activity, "request failed", Toast.LENGTH_SHORT).show()
                        }
                    })
            activity.builder!!.setCustomVersionDialogListener(activity.createCustomDialogTwo())
            activity.builder!!.setCustomDownloadingDialogListener(activity.createCustomDownloadingDialog())
            activity.builder!!.setDirectDownload(false)
            activity.builder!!.setShowNotification(true)
            activity.builder!!.setShowDownloadingDialog(true)
            activity.builder!!.setShowDownloadFailDialog(true)
            activity.builder!!.setCustomDownloadFailedListener(CustomDownloadFailedDialogListener)
            activity.builder!!.executeMission(activity)
        } else {
            // Any other method name is reported to Flutter as not implemented.
            result.notImplemented()
        }
    }
}
