/*
 * Sends code 501 with a cancel message through the activity's shareResult channel call; the
 * channel must already be set.
 */
package com.example.jiabala

class ShareCancelRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.shareMethodChannel!!.invokeMethod("shareResult", hashMapOf<String, String>("code" to "501", "message" to "取消分享"))
    }
}
