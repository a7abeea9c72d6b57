// Stand-in for KProgressHUD under the renamed spelling widget.hud.LoadingDialog.
package widget.hud;

import android.content.Context;

public class LoadingDialog extends e.n.a.e_2 {
    public final android.app.Dialog dialog = mProgressDialog;

    public LoadingDialog(Context context) {
        super(context);
    }
}
