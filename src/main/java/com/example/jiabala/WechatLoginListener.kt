/*
 * Turns ShareSDK callbacks for a WeChat profile request into a reply on the Flutter Result taken
 * from WechatLoginHandler. An error or a cancel becomes result.error with its own code. Completion
 * reads the platform's stored account data and returns it as a string map. Every reply is posted
 * with runOnUiThread, so the Result is answered on the UI thread whichever thread the SDK calls
 * from.
 */
package com.example.jiabala

import android.util.Log

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

import com.alibaba.fastjson.JSON

import io.flutter.plugin.common.MethodChannel

import java.util.HashMap

class WechatLoginListener(private val handler: WechatLoginHandler, private val result: MethodChannel.Result): PlatformActionListener {

    override fun onError(platform: Platform, action: Int, throwable: Throwable) {
        throwable.printStackTrace();
        handler.activity.runOnUiThread {
            result.error("WECHAT_LOGIN_ERROR", throwable.message, null)
        }
    }

    override fun onComplete(platform: Platform?, action: Int, res: java.util.HashMap<String, Any>?) {
        // 8：获取用户信息
        if(action == 8) {
            val db = platform!!.db
            Log.i("微信登录信息", "${db?.userGender}---${db?.userIcon}---${db?.userName}")
        }

        // exportData is parsed as JSON only to read unionid, which is not taken from a db property
        // below.
        var wechatData = JSON.parseObject(platform!!.db.exportData())

        handler.activity.runOnUiThread {
            val map: HashMap<String, String> = hashMapOf<String, String>()
            map["openid"] = platform.db.userId
            // A missing unionid gives the text "null", not a null value.
            map["unionid"] = (wechatData.getString("unionid") as String?).toString()
            map["nickname"] = platform.db.userName
            map["headimgurl"] = platform.db.userIcon
            map["gender"] = platform.db.userGender
            map["token"] = platform.db.token
            result.success(map)
        }
    }

    override fun onCancel(platform: Platform, action: Int) {
        handler.activity.runOnUiThread {
            result.error("WECHAT_LOGIN_CANCEL", "WeChat login cancelled", null)
        }
    }
}
