/*
 * Receives the results of the one-tap token request and reports a usable token back to Flutter. On
 * success it works on the UI thread. It hides the loading dialog, parses the JSON result and, when
 * parsing gives a code other than "600001", stores the token on the activity. It then closes the
 * login page and sends the token over the login channel as "AtAuthToken". On failure it only hides
 * the loading views.
 */
package com.example.jiabala

import android.util.Log
import com.alibaba.fastjson.JSON
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

class AtAuthTokenListener(private val activity: MainActivity) : TokenResultListener {
    override fun onTokenSuccess(ret: String) {
        activity.runOnUiThread(Runnable {
            Log.e("xxxxxx", "onTokenSuccess")
            activity.hideLoadingDialog()
            var tokenRet: TokenRet? = null
            try {
                tokenRet = JSON.parseObject(ret, TokenRet::class.java)
            } catch (e: Exception) {
                // A parse error leaves tokenRet null, so nothing is stored or sent.
                e.printStackTrace()
            }
            if (tokenRet != null
                && "600001" != tokenRet.code) {
                activity.token = tokenRet.token
                activity.mAlicomAuthHelper!!.quitLoginPage()
                activity.runOnUiThread {
                    val map: MutableMap<String, Any> = HashMap()
                    map["code"] = 200
                    map["type"] = "atAuth"
                    map["message"] = activity.token.toString()
                    activity.aTAuthLoginMethodChannel!!.invokeMethod("AtAuthToken", map)
                }
            }
        })
    }

    override fun onTokenFailed(ret: String) {
        Log.e("xxxxxx", "onTokenFailed:$ret")
        activity.runOnUiThread {
            activity.hideLoadingDialog()
            activity.mAlicomAuthHelper!!.hideLoginLoading()
        }
    }


}
