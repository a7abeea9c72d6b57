/*
 * Reports the WeChat pay result carried in a broadcast intent back to Flutter as "payResult" on
 * the pay channel. Only a "result" extra equal to "0" counts as success and sends code 200. Any
 * other value, including a missing extra that becomes "null", sends code 400. Both sends run on
 * the activity's UI thread.
 */
package com.example.jiabala

import android.content.Intent
import android.util.Log

class WXLocalReveiverResultRunnable(
    private val receiver: MainActivity.WXLocalReveiver,
    private val intent: Intent
) : Runnable {
    override fun run() {
        Log.i("微信支付结果通知", intent.getStringExtra("result").toString())
        if (intent.getStringExtra("result").toString() == "0") {
            receiver.activity.runOnUiThread {
                val map: MutableMap<String, Any> = HashMap()
                map["code"] = 200
                map["type"] = "wechat"
                map["message"] = "支付成功"
                receiver.activity.payMethodChannel!!.invokeMethod("payResult", map)
            }
        } else {
            receiver.activity.runOnUiThread {
                val map: MutableMap<String, Any> = HashMap()
                map["code"] = 400
                map["type"] = "wechat"
                map["message"] = "支付失败"
                receiver.activity.payMethodChannel!!.invokeMethod(
                    "payResult",
                    map
                )
            }
        }
    }

}
