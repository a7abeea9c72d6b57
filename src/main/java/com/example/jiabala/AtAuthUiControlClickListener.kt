/*
 * Logs each click event from the authentication page UI with its code and JSON payload, printing
 * an empty string when the payload is null.
 */
package com.example.jiabala

import android.content.Context
import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.mobile.auth.gatewayauth.AuthUIControlClickListener

object AtAuthUiControlClickListener : AuthUIControlClickListener {
    override fun onClick(code: String?, context: Context?, json: JSONObject?) {
        Log.e(
            "authSDK",
            "OnUIControlClick:code=" + code + ", jsonObj=" + if (json == null) "" else json.toJSONString()
        )
    }
}
