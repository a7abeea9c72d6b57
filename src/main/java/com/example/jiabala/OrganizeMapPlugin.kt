/*
 * Builds one organization map view for each platform view Flutter requests, all sharing one
 * messenger and activity.
 */
package com.example.jiabala

import android.content.Context

import io.flutter.app.FlutterActivity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/***
 * 组织地图插件
 */
class OrganizeMapPlugin(private val messenger: BinaryMessenger,private val controller: FlutterActivity) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    /**
     * The id names the view's own method channel, and args must be a map holding width and height.
     */
    override fun create(context: Context, id: Int, args: Any): PlatformView {
        return FlutterMapView(context,messenger,id,args,controller)
    }

}
