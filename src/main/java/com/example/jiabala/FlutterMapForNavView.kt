/*
 * A Flutter platform view that wraps a full-size map showing the user's position. init creates and
 * styles the map, getView hands the same MapView to Flutter each time, and dispose tears it down.
 * Location display is switched on last in init and switched off first in dispose.
 */
package com.example.jiabala

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MyLocationStyle
import com.ralteto.app.activities.R

import io.flutter.app.FlutterActivity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformView

/**
* 导航地图页面: the map with the user's location, without the organisation map's message channel.
*/
class FlutterMapForNavView constructor(context: Context?, messenger: BinaryMessenger?, id: Int,
                                       args: Any?, controller: FlutterActivity) : PlatformView {

    /**
     * Declared above the init block, so it already exists when init configures it; Kotlin runs
     * property initialisers and init blocks in text order.
     */
    private val mapView = MapView(context)

    override fun getView(): View {
        return mapView
    }

    override fun dispose() {
        // Location display is turned off before onDestroy, so the map stops its location layer
        // before the view is destroyed.
        mapView.map.isMyLocationEnabled = false
        mapView.onDestroy()
    }

    init {
        //初始化地图功能
        mapView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // The map must have onCreate before it is used; Bundle.EMPTY is passed because there is
        // never saved state to restore.
        mapView.onCreate(Bundle.EMPTY)//创建地图
        mapView.map.moveCamera(CameraUpdateFactory.zoomTo(16F))
        val myLocationStyle = MyLocationStyle()
        // The map SDK treats this as milliseconds, so the location point refreshes about every 2
        // seconds.
        myLocationStyle.interval(2000)
        myLocationStyle.showMyLocation(true)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.user_current_location))
        // A transparent stroke and fill with zero width leave only the icon, with no accuracy
        // circle drawn around it.
        myLocationStyle.strokeColor(Color.TRANSPARENT)// 设置圆形的边框颜色。
        myLocationStyle.strokeWidth(0F) // 设置圆形的边框粗细。
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)//定位模式
        mapView.map.myLocationStyle = myLocationStyle//设置定位蓝点的Style
        mapView.map.isMyLocationEnabled = true
    }
}
