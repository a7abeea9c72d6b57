// Stand-in for KProgressHUD under the renamed spelling app.ui.dialog.LoadingDialog.
package app.ui.dialog;

import android.content.Context;

public class LoadingDialog extends e.n.a.e_2 {
    public final android.app.Dialog progressDialog = mProgressDialog;
    public final android.app.Dialog alertDialog = mProgressDialog;

    public enum LoadingStyle {
        SPIN_INDETERMINATE
    }

    public LoadingDialog setLoadingStyle(LoadingStyle style) {
        setStyle(Style.valueOf(style.name()));
        return this;
    }

    public LoadingDialog setMessage(String message) {
        setLabel(message);
        return this;
    }

    public LoadingDialog(Context context) {
        super(context);
    }
}
