/*
 * Handles the Flutter "share" call by building a OnekeyShare panel from the call's map arguments
 * and showing it over the activity. The panel also gets a custom mini program logo whose clicks go
 * to WechatMineClickListener, which receives the same title, content, url, path and raw imageUrl.
 * Any other method is answered with notImplemented.
 */
package com.example.jiabala

import android.graphics.BitmapFactory
import android.util.Log

import cn.sharesdk.onekeyshare.OnekeyShare

import com.ralteto.app.activities.R

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class ShareInitHandler(val activity: MainActivity): MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: Result) {
        if (call.method == "share") {
            val args: Map<*, *> = call.arguments as Map<*, *>
            // A missing key becomes the text "null" here, because toString on a null value returns
            // that string.
            val title = args["title"].toString()
            val content = args["content"].toString()
            val url = args["url"].toString()
            // imageUrl stays untouched so the click listener can still tell a missing image from a
            // present one.
            val imageUrl = args["imageUrl"]
            val wechatMiniProgramPath = args["wechatMiniProgramPath"].toString()
            Log.i("微信小程序url", args.toString())
            val oks = OnekeyShare()
            oks.setCustomerLogo(BitmapFactory.decodeResource(activity.resources,R.drawable.wechat_mini_program),"微信小程序",
                WechatMineClickListener(this, content, title, url, wechatMiniProgramPath, imageUrl))

            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            oks.setTitle(title)
            oks.setTitleUrl(url)
            oks.setText(content)
            oks.setImageData(BitmapFactory.decodeResource(activity.resources, R.drawable.logo))
            oks.setUrl(url)

            // 启动分享
            oks.show(activity)
        } else {
            result.notImplemented()
        }
    }
}
