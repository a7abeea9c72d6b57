// Stand-in for KProgressHUD under the renamed spelling widget.hud.LoadingDialog.
package widget.hud;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class LoadingDialog extends KProgressHUD {
    public final android.app.Dialog dialog = mProgressDialog;

    public LoadingDialog(Context context) {
        super(context);
    }
}
