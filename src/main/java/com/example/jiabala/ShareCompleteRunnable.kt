/*
 * Sends code 200 with a success message through the activity's shareResult channel call; the
 * channel must already be set.
 */
package com.example.jiabala

class ShareCompleteRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.shareMethodChannel!!.invokeMethod("shareResult", hashMapOf<String, String>("code" to "200", "message" to "分享成功"))
    }
}
