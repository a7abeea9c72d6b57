/*
 * Sends code 500 with a failure message through the activity's shareResult channel call; the
 * channel must already be set.
 */
package com.example.jiabala

class ShareErrorRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.shareMethodChannel!!.invokeMethod("shareResult", hashMapOf<String, String>("code" to "500", "message" to "分享失败"))
    }
}
