/*
 * Turns each location update from the AMap SDK into a readable text report and forwards successful
 * fixes to Flutter. The report lists either the fix details or the error details. It then adds a
 * quality section whose GPS status wording comes from the activity's getGPSStatusString. For a
 * successful fix, a small map of coordinates and place names is posted through the activity's
 * handler and delivered as a JSON string on the location event sink. A null location is only
 * logged.
 */
package com.example.jiabala

import android.util.Log
import com.alibaba.fastjson.JSON
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener

class LocationChangeListener(private val activity: MainActivity) :
    AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null) {
            val sb = StringBuffer()
            //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
            if (location.errorCode == 0) {
                sb.append("定位成功" + "\n")
                sb.append("定位类型: " + location.locationType + "\n")
                sb.append("经    度    : " + location.longitude + "\n")
                sb.append("纬    度    : " + location.latitude + "\n")
                sb.append("精    度    : " + location.accuracy + "米" + "\n")
                sb.append("提供者    : " + location.provider + "\n")
                sb.append("速    度    : " + location.speed + "米/秒" + "\n")
                sb.append("角    度    : " + location.bearing + "\n")
                // 获取当前提供定位服务的卫星个数
                sb.append("星    数    : " + location.satellites + "\n")
                sb.append("国    家    : " + location.country + "\n")
                sb.append("省            : " + location.province + "\n")
                sb.append("市            : " + location.city + "\n")
                sb.append("城市编码 : " + location.cityCode + "\n")
                sb.append("区            : " + location.district + "\n")
                sb.append("区域 码   : " + location.adCode + "\n")
                sb.append("地    址    : " + location.address + "\n")
                sb.append("兴趣点    : " + location.poiName + "\n")
            } else {
                //定位失败
                sb.append("定位失败" + "\n")
                sb.append("错误码:" + location.errorCode + "\n")
                sb.append("错误信息:" + location.errorInfo + "\n")
                sb.append("错误描述:" + location.locationDetail + "\n")
            }
            // The quality section is appended in both branches, so it follows the fix details and
            // the error details alike.
            sb.append("***定位质量报告***")
                .append("\n")
                .append("* WIFI开关：")
            // The quality report is read without a null check, so every non-null location must
            // carry one.
            val res = location.locationQualityReport
            sb.append(if (res.isWifiAble) "开启" else "关闭")
                .append("\n")
                .append("* GPS状态：")
                .append(activity.getGPSStatusString(res.gpsStatus))
                .append("\n")
                .append("* GPS星数：")
                .append(res.gpsSatellites)
                .append("\n")
                .append("* 网络类型：" + res.networkType)
                .append("\n")
                .append("* 网络耗时：" + res.netUseTime)
                .append("\n")
                .append("****************")
                .append("\n")
            val result = sb.toString()
            // Nothing is sent while no Flutter listener is attached. A failed fix (errorCode not 0)
            // is only reported in the text above and is not sent.
            if (activity.userLocationEventSink != null && location.errorCode == 0) {
                // The send runs later on the handler's thread, and the sink is read again there
                // with !!, so it must still be set when the post runs.
                activity.mHandler.post {
                    val map: MutableMap<String, Any> = HashMap()
                    // Each value is converted to text, so a latitude of 39.9 is sent as "39.9",
                    // and Flutter receives the whole map as one JSON object string.
                    map["latitude"] = location.latitude.toString()
                    map["longitude"] = location.longitude.toString()
                    map["country"] = location.country.toString()
                    map["province"] = location.province.toString()
                    map["city"] = location.city.toString()
                    map["district"] = location.district.toString()
                    activity.userLocationEventSink!!.success(JSON.toJSONString(map))
                }
            }
        } else {
            Log.i("高德地图返回结果", "定位失败，loc is null")
        }
    }
}
