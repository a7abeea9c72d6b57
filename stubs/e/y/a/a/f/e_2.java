// Stand-in for WeChat OpenSDK's MMSharedPreferences (R8 spelling e.y.a.a.f.e_2): values the installed WeChat app shares with callers.
package e.y.a.a.f;

import android.content.Context;

public class e_2 {
    public static final String PAY_ENTRY = "com.tencent.mm.plugin.base.stub.WXPayEntryActivity";
    public final Context context;

    public e_2(Context context) {
        this.context = context;
    }

    public String getString(String key, String defValue) {
        // This answers only this key, and any other key gives defValue, unlike the real store.
        if ("_wxapp_pay_entry_classname_".equals(key) && b_2.isWeChatInstalled(context)) {
            return PAY_ENTRY;
        }
        return defValue;
    }
}
