// Stand-in for WeChat OpenSDK's WXApiImplV10 (R8 spelling e.y.a.a.f.b_2): registerApp e(appId) and getWXAppSupportAPI a(), read from the installed WeChat app.
package e.y.a.a.f;

import android.content.Context;
import android.content.pm.PackageManager;

public class b_2 implements c_2 {
    /** Pay entry class name of the WeChat app, cached by the caller. */
    public static String f;
    /** Open SDK level a WeChat app that supports pay reports (at least 620823808). */
    public static final int PAY_SUPPORTED_SDK_INT = 0x27000D00;

    public Context a;
    public String b;
    public boolean c;
    public boolean d = false;

    public b_2(Context context, String appId, boolean checkSignature) {
        this.a = context;
        this.b = appId;
        this.c = checkSignature;
    }

    /** registerApp: keeps the app id; false while WeChat is not installed. */
    public boolean e(String appId) {
        if (appId != null) {
            this.b = appId;
        }
        return isWeChatInstalled(a);
    }

    /** getWXAppSupportAPI: 0 while WeChat is not installed. */
    public int a() {
        // Unlike the real SDK, which reads the level that the installed app reports, any installed
        // version gives this fixed level here.
        return isWeChatInstalled(a) ? PAY_SUPPORTED_SDK_INT : 0;
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            return context != null && context.getPackageManager().getPackageInfo("com.tencent.mm", 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
