// Stand-in for WeChat OpenSDK's PayReq (R8 spelling e.y.a.a.e.b_2): appId c, partnerId d, prepayId e, nonceStr f, timeStamp g, packageValue h, sign i; a() checkArgs, d(Bundle) toBundle.
package e.y.a.a.e;

import android.os.Bundle;
import android.text.TextUtils;

public class b_2 {
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;

    public boolean a() {
        String[] fields = {c, d, e, f, g, h, i};
        for (String s : fields) {
            if (TextUtils.isEmpty(s) || s.length() > 1024) {
                return false;
            }
        }
        return true;
    }

    public void d(Bundle bundle) {
        bundle.putInt("_wxapi_command_type", 5);
        bundle.putString("_wxapi_payreq_appid", c);
        bundle.putString("_wxapi_payreq_partnerid", d);
        bundle.putString("_wxapi_payreq_prepayid", e);
        bundle.putString("_wxapi_payreq_noncestr", f);
        bundle.putString("_wxapi_payreq_timestamp", g);
        bundle.putString("_wxapi_payreq_packagevalue", h);
        bundle.putString("_wxapi_payreq_sign", i);
    }
}
