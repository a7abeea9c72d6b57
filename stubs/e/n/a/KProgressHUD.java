// Stand-in for KProgressHUD under its half-obfuscated name e.n.a.KProgressHUD.
package e.n.a;

import android.content.Context;

public class KProgressHUD extends com.kaopiz.kprogresshud.KProgressHUD {
    public KProgressHUD(Context context) {
        super(context);
    }
}
