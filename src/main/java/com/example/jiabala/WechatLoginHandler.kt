/*
 * Answers the Flutter "getUserInfo" call by asking ShareSDK for the WeChat user profile; the
 * Result is passed on to WechatLoginListener, which completes it later.
 */
package com.example.jiabala

import android.util.Log

import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class WechatLoginHandler(val activity: MainActivity): MethodCallHandler {

     override fun onMethodCall(call: MethodCall, result: Result) {
        if (call.method == "getUserInfo") {
            Log.i("微信登录", "1111111")
            val platform = ShareSDK.getPlatform(Wechat.NAME)
            ShareSDK.setActivity(activity)
            // The listener is set before showUser so the profile callback reaches this call's
            // Result.
            platform.setPlatformActionListener(WechatLoginListener(this, result))
            platform.showUser(null);
        } else {
            result.notImplemented()
        }
    }
}
