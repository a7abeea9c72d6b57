/*
 * Connects Flutter to native services in onCreate. Three channels get handlers and three result
 * channels are kept in fields, so other classes can send share, pay and login results to Dart
 * later. It also sets up one-tap login, offers a location stream, registers two map view factories
 * and registers a receiver for pay results. Share callbacks are moved to the main thread through
 * mHandler. onDestroy unregisters the receiver and destroys the location client.
 */
package com.example.jiabala

import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationQualityReport
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.ralteto.app.activities.R
import io.flutter.app.FlutterActivity
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel

/**
 * Host of the Flutter app: registers the method handlers, the result channels, the location
 * stream and the two map views on the Flutter view.
 */
class MainActivity : FlutterActivity(), PlatformActionListener {
    var builder: DownloadBuilder? = null
    var token: String? = null
    var mAlicomAuthHelper: PhoneNumberAuthHelper? = null
    var aTAuthLoginMethodChannel: MethodChannel? = null
    var payMethodChannel: MethodChannel? = null
    var shareMethodChannel: MethodChannel? = null
    /**
     * Non-null only while Dart listens on LOCATION_CHANNEL: onListen sets it and onCancel clears
     * it, so code that sends locations must check it.
     */
    var userLocationEventSink: EventChannel.EventSink? = null
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread the share
     * SDK calls back on.
     */
    val mHandler = Handler(Looper.getMainLooper())
    /**
     * Set while a one-tap login is loading; hideLoadingDialog dismisses it and clears it.
     */
    private var loadingDialog: Dialog? = null
    private var locationClient: AMapLocationClient? = null
    private val wxReceiver = WXLocalReveiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The FlutterView serves as the BinaryMessenger for every channel made here, so all of
        // them are created after super.onCreate has built it.
        val messenger = flutterView
        MethodChannel(messenger, UPDATE_CHANNEL).setMethodCallHandler(AppUpdateMethodCallHandler(this))
        MethodChannel(messenger, SHARE_CHANNEL).setMethodCallHandler(ShareInitHandler(this))
        MethodChannel(messenger, WECHAT_LOGIN_CHANNEL).setMethodCallHandler(WechatLoginHandler(this))
        // These three channels get no handler here; they only carry results from native code back
        // to Dart.
        shareMethodChannel = MethodChannel(messenger, SHARE_RESULT_CHANNEL)
        payMethodChannel = MethodChannel(messenger, PAY_RESULT_CHANNEL)
        aTAuthLoginMethodChannel = MethodChannel(messenger, AT_AUTH_CHANNEL)

        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(this, AtAuthTokenListener(this))
        mAlicomAuthHelper!!.setUIClickListener(AtAuthUiControlClickListener)
        mAlicomAuthHelper!!.addAuthRegisterXmlConfig(AuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.login_token_port_dialog, ConfigLoginTokenPortDialog(this)).build())
        // Dart opens the one-tap login page; the token comes back as "AtAuthToken" on this channel.
        aTAuthLoginMethodChannel!!.setMethodCallHandler { call, result ->
            if (call.method == "AtAuthLogin") {
                // The progress dialog stays up until hideLoadingDialog is called. result.success
                // answers Dart at once, before any token has arrived.
                loadingDialog = ProgressDialog.show(this, null, "加载中")
                mAlicomAuthHelper!!.getLoginToken(this, 5000)
                result.success(null)
            } else {
                // Any other method name is answered as not implemented, which Dart raises as a
                // MissingPluginException.
                result.notImplemented()
            }
        }

        EventChannel(messenger, LOCATION_CHANNEL).setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                userLocationEventSink = events
                // Each listen creates a new client on the application context, so it does not hold
                // the activity; LocationChangeListener handles its updates.
                locationClient = AMapLocationClient(applicationContext)
                locationClient!!.setLocationListener(LocationChangeListener(this@MainActivity))
                locationClient!!.startLocation()
            }

            override fun onCancel(arguments: Any?) {
                userLocationEventSink = null
                locationClient?.onDestroy()
            }
        })

        // Each factory id must match the viewType string Dart uses to embed that map.
        registrarFor(ORGANIZE_MAP_VIEW).platformViewRegistry().registerViewFactory(ORGANIZE_MAP_VIEW, OrganizeMapPlugin(messenger, this))
        registrarFor(NAV_MAP_VIEW).platformViewRegistry().registerViewFactory(NAV_MAP_VIEW, MapForNavPlugin(messenger, this))
        // With RECEIVER_NOT_EXPORTED, broadcasts from other apps do not reach this receiver; the
        // pay result must come from inside the app.
        registerReceiver(wxReceiver, IntentFilter(WX_PAY_RESULT_ACTION), Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        // This matches the registration in onCreate; unregisterReceiver throws for a receiver that
        // is not registered.
        unregisterReceiver(wxReceiver)
        locationClient?.onDestroy()
        super.onDestroy()
    }

    /**
     * Both factories return the same singleton objects on every call, not new instances.
     */
    fun createCustomDialogTwo(): CustomVersionDialogListener = CustomDialogTwoListener

    fun createCustomDownloadingDialog(): CustomDownloadingDialogListener = CustomDownloadingListener

    fun hideLoadingDialog() {
        // Does nothing when no dialog is showing; clearing the field keeps a dismissed dialog from
        // being dismissed again.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * For example, status code 3 gives "GPS状态异常(3)"; only GPS_STATUS_OK gives the normal text.
     */
    fun getGPSStatusString(statusCode: Int): String =
        if (statusCode == AMapLocationQualityReport.GPS_STATUS_OK) "GPS状态正常" else "GPS状态异常($statusCode)"

    override fun onComplete(platform: Platform, action: Int, res: java.util.HashMap<String, Any>?) {
        // The three share callbacks only post a runnable, so the actual handling always runs on
        // the main thread in posting order.
        mHandler.post(ShareCompleteRunnable(this))
    }

    override fun onError(platform: Platform, action: Int, throwable: Throwable) {
        mHandler.post(ShareErrorRunnable(this))
    }

    override fun onCancel(platform: Platform, action: Int) {
        mHandler.post(ShareCancelRunnable(this))
    }

    /** Receives the WeChat pay result broadcast (extra "result", "0" = paid). */
    class WXLocalReveiver(val activity: MainActivity) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Runs the result handling directly on the receiver's thread, which is the main thread
            // for a receiver registered without a Handler.
            WXLocalReveiverResultRunnable(this, intent).run()
        }
    }

    companion object {
        /**
         * The Dart side must use these exact strings; a name that does not match connects to
         * nothing and fails silently or as not implemented.
         */
        const val UPDATE_CHANNEL = "jiabala/app_update"
        const val SHARE_CHANNEL = "jiabala/share"
        const val WECHAT_LOGIN_CHANNEL = "jiabala/wechat_login"
        const val SHARE_RESULT_CHANNEL = "jiabala/share_result"
        const val PAY_RESULT_CHANNEL = "jiabala/pay_result"
        const val AT_AUTH_CHANNEL = "jiabala/at_auth"
        const val LOCATION_CHANNEL = "jiabala/user_location"
        const val ORGANIZE_MAP_VIEW = "plugins/organize_map"
        const val NAV_MAP_VIEW = "plugins/map_for_nav"
        const val WX_PAY_RESULT_ACTION = "com.example.jiabala.WX_PAY_RESULT"
    }
}
