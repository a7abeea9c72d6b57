/*
 * Shows an AMap map inside a Flutter page as a platform view and draws one tappable pin for each
 * located organization that Flutter sends. Flutter pushes the list over a shared message channel,
 * and the handler clears the old pins, stores each located entry in orgainzeDataList and adds a
 * marker whose zIndex is that entry's 1-based position. A tap reads the zIndex back into
 * currentChoosePointIndex, redraws every pin so the chosen one is highlighted, and sends the
 * chosen organizeId back over the same channel. dispose releases the channel handlers and destroys
 * the map.
 */
package com.example.jiabala

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.ralteto.app.activities.R
import com.ruffian.library.widget.RRelativeLayout

import io.flutter.app.FlutterActivity
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView

/**
* 组件化地图页面
*/
class FlutterMapView constructor(context: Context?, messenger: BinaryMessenger?, id: Int,
                                 args: Any?, controller: FlutterActivity) : PlatformView, MethodChannel.MethodCallHandler{

    //通道参数模型 begin
    private val methodChannel: MethodChannel
    private val mmessenger: BinaryMessenger?
    //通道参数模型 end

    private val mapView = MapView(context)
    /**
     * Created by initOrganizeMapData during construction under a name shared by every instance, so
     * only the newest view's handler receives messages.
     */
    private var mMessageChannel: BasicMessageChannel<Any>? = null
    /**
     * Holds one entry per organization that has a location, in marker order, so entry n-1 belongs
     * to the marker with zIndex n; the values organizeId, lat, lng, distance and unit are all
     * strings.
     */
    var orgainzeDataList: MutableList<Map<String,Any>> = mutableListOf()
    /**
     * Rebuilt from scratch before each redraw; it holds the options for the markers now on the
     * map.
     */
    var markerOptionsList : ArrayList<MarkerOptions> = arrayListOf()
    /**
     * Filled with the markers that addMarkers returns; they must be removed before a redraw, or
     * the old pins stay on the map.
     */
    var markerList : ArrayList<Marker> = arrayListOf()
    /**
     * 1-based position of the highlighted pin; the start value 0 matches no pin, so every pin is
     * drawn plain.
     */
    var currentChoosePointIndex = 0
    var mcontext: Context? = context
    private var mcontroller: FlutterActivity? = controller

    override fun getView(): View {
        return mapView
    }

    override fun dispose() {
        // The message channel's name is fixed, so only the newest map, which holds it, lets it go.
        if (channelOwner === this) {
            mMessageChannel?.setMessageHandler(null)
            channelOwner = null
        }
        // Stops calls on this view's own channel from reaching an instance whose map is being
        // destroyed.
        methodChannel.setMethodCallHandler(null)
        mapView.onDestroy()
    }

    companion object {
        /**
         * Shared by all instances; set by initOrganizeMapData and cleared in dispose.
         */
        private var channelOwner: FlutterMapView? = null
    }


    /**
     * Runs after the property initializers above, so mcontroller and mcontext are already set when
     * initOrganizeMapData uses them.
     */
    init {
        //初始化组织数据 Mapmessage
        initOrganizeMapData()
        // The creation arguments must be a map; anything else throws here.
        val params = args as Map<String, Any>
        // Sizes may arrive as decimals, so they go through Double before Int (375.0 becomes 375);
        // they are only logged, because the view fills its parent.
        val mapWidth = params["width"].toString().toDouble().toInt()
        val mapHeight = params["height"].toString().toDouble().toInt()
        Log.i("组件数据",params.toString()+"--"+mapWidth+"--"+mapHeight)
        //初始化地图功能
        mapView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // The map view is created before mapView.map is configured below.
        mapView.onCreate(Bundle.EMPTY)//创建地图
        mapView.map.moveCamera(CameraUpdateFactory.zoomTo(16F))
        val myLocationStyle = MyLocationStyle()
        // Location updates arrive every 2000 ms.
        myLocationStyle.interval(2000)
        myLocationStyle.showMyLocation(true)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.user_current_location))
        myLocationStyle.strokeColor(Color.TRANSPARENT)// 设置圆形的边框颜色。
        myLocationStyle.strokeWidth(0F) // 设置圆形的边框粗细。
        // With the stroke and fill transparent, the accuracy circle is invisible and only the
        // custom icon shows.
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)

         myLocationStyle.myLocationType(MyLocationStyle. LOCATION_TYPE_LOCATE)//定位模式

        mapView.map.myLocationStyle = myLocationStyle//设置定位蓝点的Style
        mapView.map.isMyLocationEnabled = true
        // Tapping a pin makes it the selected one and reports it to Flutter.
        mapView.map.setOnMarkerClickListener(object :AMap.OnMarkerClickListener{
            override fun onMarkerClick(mark : Marker) :Boolean{
                //组织点击事件
                val mPosition: LatLng = mark.position
                val mIndex = mark.zIndex
                // The zIndex carries the pin's 1-based position, so a pin with zIndex 3.0 selects
                // index 3 and orgainzeDataList[2].
                currentChoosePointIndex = mIndex.toInt()
                // Every pin is removed so reloadMapMarker can redraw them all with the new
                // highlight.
                markerList.forEach {
                    it.remove()
                }
                reloadMapMarker()
                //回调给flutter
                val messageDataMap = hashMapOf<String,Any>()
                messageDataMap["method"] = "SendOrganizeChooseId"
                messageDataMap["code"] = "200"
                // organizeId is stored as a string and must parse as an integer, or toInt throws.
                messageDataMap["message"] = orgainzeDataList[currentChoosePointIndex-1]["organizeId"].toString().toInt()
                // The data is sent as a JSON string; the callback only logs Flutter's reply.
                mMessageChannel!!.send(JSON.toJSONString(messageDataMap)){
                    io.flutter.Log.d("mMessageChannel", "mMessageChannel send 回调 $it")
                }
                Log.i("点击大头针",orgainzeDataList[currentChoosePointIndex-1]["organizeId"].toString()+"===="+mPosition.latitude.toString()+"=="+mPosition.longitude.toString()+"===="+mIndex.toString()+"==="+currentChoosePointIndex)

                //返回true表示不打开气泡
                return true
            }
        })

        // methodChannel: 是一种方法调用，从 Flutter 端到平台端，也从平台端到 Flutter 端（可以双向调用）。
        methodChannel = MethodChannel(messenger, "plugins/organize_map_$id")
        mmessenger = messenger
        //接收flutter通道消息方法
        methodChannel.setMethodCallHandler(this)

    }
/***
     * 初始化组织的MapMessage 通道
     */
    private fun initOrganizeMapData(){
        val msgCode = StandardMessageCodec.INSTANCE
        // The channel is opened on the activity's FlutterView under a fixed name, so each new map
        // view replaces the previous view's handler and becomes channelOwner.
        mMessageChannel = BasicMessageChannel<Any>(mcontroller!!.flutterView, "OrganizeDataMessageChannel", msgCode)
        channelOwner = this
        mMessageChannel!!.setMessageHandler { message, reply ->
            println("onMessage: $message")
            val mMessage = message as Map<String,Any>
            // A new list fully replaces the old one: pins, options and data entries are all
            // cleared before the rebuild.
            if(mMessage["method"]=="SendOrganizeListToMap"){
                //flutter 传过来的组织列表数据
                // The previous list's pins leave the map with it.
                markerList.forEach {
                    it.remove()
                }
                markerOptionsList = arrayListOf()
                orgainzeDataList = mutableListOf()
                //当前选中组织ID
                var firstBusinessId = "" +mMessage["firstBusinessId"]
                //传过来的组织列表
                val mcontent = JSON.parseArray(mMessage["content"].toString())
                // First pass, which finds the selected entry by businessId: the match's content
                // position plus one becomes currentChoosePointIndex; if several entries match, the
                // last one wins, and if none match, the previous value stays.
                for(i in 0 until mcontent.size){
                    val contentStr = mcontent[i] as Map<String,Any>
                    if(firstBusinessId!=""){
                        //获取到初始化选中的组织ID
                        if(firstBusinessId==contentStr["businessId"].toString()){
                            currentChoosePointIndex = i+1
                            Log.i("地图默认显示下标",""+firstBusinessId+"==="+contentStr["businessId"]+"==="+currentChoosePointIndex.toString())
                        }
                    }
                }

                //给大头针对象 装填标签 和 坐标
                for(i in 0 until mcontent.size){
                    // Second pass: entries without an address or without address.location are
                    // skipped and get no pin and no data entry.
                    val ObjStr = mcontent[i] as Map<String,Any>
                    if(ObjStr["address"]!=null){
                        val mAddressStr = ObjStr["address"] as Map<String,Any>
                        if(mAddressStr["location"]!=null){
                            //转化经纬度对象
                            val mLocationStr = mAddressStr["location"] as Map<String,Any>
                            // Distance and unit are joined for the pin label, so 350 and m give
                            // 350m; a missing part adds nothing.
                            var mCircleSize=""
                            if(ObjStr["distance"]!=null){
                                mCircleSize = ObjStr["distance"].toString()
                            }
                            var unitStr = ""
                            if(ObjStr["unit"]!=null){
                                unitStr = ObjStr["unit"].toString()
                            }
                            //追加大头针
                            val creatBitmap = getBitmapView(mcontext,mLocationStr["lat"].toString(),mLocationStr["lng"].toString(),mCircleSize+unitStr,i+1)
                            // The zIndex is the entry's 1-based position in orgainzeDataList,
                            // taken before the add below, and the tap handler turns it back into
                            // an index; the highlight check inside getBitmapView uses i+1, the
                            // position in the received content.
                            val mmakeOptions = MarkerOptions().icon(BitmapDescriptorFactory.fromView(creatBitmap)).position(LatLng(mLocationStr["lat"].toString().toDouble(), mLocationStr["lng"].toString().toDouble())).zIndex((orgainzeDataList.size + 1).toFloat())
                            markerOptionsList.add(mmakeOptions)

                            //给组织数据列表里面追加点击时候的返回数据
                            orgainzeDataList.add(mutableMapOf(
                                    "organizeId" to ObjStr["businessId"].toString(),
                                    "lat" to mLocationStr["lat"].toString(),
                                    "lng" to mLocationStr["lng"].toString(),
                                    "distance" to mCircleSize,
                                    "unit" to unitStr))

                        }
                    }

                }

                //追加数据然后保存到地图里面去
                markerList = mapView.map.addMarkers(markerOptionsList, false)

            }


            // Every message gets this same success reply, whatever its method.
            val messageCodeMap = HashMap<String,Any>()
                messageCodeMap["code"] = "200"
                messageCodeMap["message"] = "发送成功"
                reply.reply(JSON.toJSONString(messageCodeMap))
            }

    }
    /***
     * 获取自定义标记View
     */
    private fun getBitmapView(context: Context?, lat: String, lng: String, title: String,index:Int): View {
    //构造大头针模型
        val view =  LayoutInflater.from(context).inflate(R.layout.item_marker_point,null)
        // The inflated layout must contain these four ids; a missing one throws at the cast.
        val mRRLayout = view.findViewById<View>(R.id.rrl_map_point_bg) as RRelativeLayout
        val mIcon = view.findViewById<View>(R.id.iv_icon_loc) as ImageView
        val mTvTtitle = view.findViewById<View>(R.id.tv_title) as TextView
        mTvTtitle.text = title
        val mImageBottom = view.findViewById<View>(R.id.iv_map_point_bottom) as ImageView

        // Positions are 1-based, so with currentChoosePointIndex 2 the call with index 2 gets the
        // selected colours and every other call gets the plain ones.
        if(index==currentChoosePointIndex){
            //选中状态
            mRRLayout.helper.backgroundColorNormal = 0xFF42E8CA.toInt()

            mIcon.setImageResource(R.drawable.icon_loc_white)
            mTvTtitle.setTextColor(0xFFFFFFFF.toInt())

            mImageBottom.setImageResource(R.drawable.icon_loc_point_select)
        }else{
            //普通状态
            //白色背景 黑色定位符号 黑色字体
            mRRLayout.helper.backgroundColorNormal = 0xFFFFFFFF.toInt()

            mIcon.setImageResource(R.drawable.icon_loc_black)
            mTvTtitle.setTextColor(0xFF000000.toInt())

            mImageBottom.setImageResource(R.drawable.icon_loc_point_normal)
        }

        // The view is returned unattached; BitmapDescriptorFactory.fromView renders it into the
        // pin icon.
        return view
}
    /**
     * 刷新Marker
     */
    private fun reloadMapMarker(){
        // Redraws every stored entry; callers must remove the old markers first, as the tap
        // handler does.
        markerOptionsList = arrayListOf()
        // 重新写入
        // 添加Marker
        for (i in orgainzeDataList.indices) {
          val mData = orgainzeDataList[i]
            val creatBitmap =getBitmapView(mcontext,mData["lat"].toString(),mData["lng"].toString(),""+mData["distance"]+mData["unit"],(i + 1))
            // Here the zIndex and the highlight index are both i+1, so the redrawn pin for
            // orgainzeDataList[i] reports position i+1 when tapped.
            val mMarkerObj = MarkerOptions().icon(BitmapDescriptorFactory.fromView(creatBitmap)).position(LatLng(mData["lat"].toString().toDouble(), mData["lng"].toString().toDouble())).zIndex(((i + 1)).toFloat())

            markerOptionsList.add(mMarkerObj)
        }
        // markerList is replaced with the new markers so that the next redraw removes these ones.
        markerList = mapView.map.addMarkers(markerOptionsList, false)

    }

    // methodCall: 代表方法调用 包含在用户想要调用的方法名中。
    // result: 使用这个来回复方法调用的执行结果
    /***
     * 接收Flutter端传递的消息
     */
    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
    }
}
