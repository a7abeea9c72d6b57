// Stand-in for KProgressHUD under the renamed spelling app.ui.dialog.LoadingDialog.
package app.ui.dialog;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class LoadingDialog extends KProgressHUD {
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
