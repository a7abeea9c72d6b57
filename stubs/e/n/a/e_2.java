// Stand-in for KProgressHUD under its R8 name e.n.a.e_2 (style enum b_2, setStyle c); a KProgressHUD of either spelling.
package e.n.a;

import android.content.Context;

public class e_2 extends KProgressHUD {

    /** R8 name of KProgressHUD.Style. */
    public enum b_2 {
        SPIN_INDETERMINATE
    }

    public e_2(Context context) {
        super(context);
    }

    /** R8 name of setStyle. */
    public e_2 c(b_2 style) {
        setStyle(Style.valueOf(style.name()));
        return this;
    }
}
