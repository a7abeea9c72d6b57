/*
 * Creates the navigation map platform view and passes along the messenger and activity it was
 * built with.
 */
package com.example.jiabala

import android.content.Context

import io.flutter.app.FlutterActivity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * 地图的插件
 */
class MapForNavPlugin(private val messenger: BinaryMessenger, private val controller: FlutterActivity) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    /**
     * Each call builds a new view from the view id and creation arguments that Flutter supplies.
     */
    override fun create(context: Context, id: Int, args: Any): PlatformView {
        return FlutterMapForNavView(context, messenger, id, args, controller)
    }

}
