/*
 * Shares a WeChat mini program when the custom logo added by ShareInitHandler is clicked. It fills
 * Platform.ShareParams from the values captured at construction and hands them to the WeChat
 * platform. The outcome goes to the activity, which is cast to PlatformActionListener, so that
 * cast throws if MainActivity does not implement it.
 */
package com.example.jiabala

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.ralteto.app.activities.R

class WechatMineClickListener(private val handler: ShareInitHandler,
                               private val content: String,
                               private val title: String,
                               private val url: String,
                               private val wechatMiniProgramPath: String,
                               private val imageUrl: Any?
): View.OnClickListener {
    override fun onClick(v: View?) {
        var platform = ShareSDK.getPlatform(Wechat.NAME)
        val sp = Platform.ShareParams()
        sp.text = content //分享文本
        sp.title = title  //分享标题
        sp.url = url //网友点进链接后，可以看到网页
        sp.wxPath = wechatMiniProgramPath //小程序页面路径
        sp.setImagePath(null);
        // 没有图片地址时使用应用图标
        var bitmap: Bitmap? = null
        // With no imageUrl the app logo is sent as image data; otherwise bitmap stays null and
        // only the URL is set.
        if (imageUrl == null) {
            bitmap = BitmapFactory.decodeResource(handler.activity.resources,R.drawable.logo)
        }
        sp.imageData = bitmap
        sp.imageUrl = imageUrl?.toString()
        sp.shareType = 11 // 设置分享的页面类型：微信小程序

        // 和普通的分享图文没有区别。此例，对应分享微信好友小程序。
        platform.setPlatformActionListener(handler.activity as PlatformActionListener)
        platform.share(sp)
    }

}
