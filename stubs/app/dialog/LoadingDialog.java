// Stand-in for KProgressHUD under the renamed spelling app.dialog.LoadingDialog.
package app.dialog;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class LoadingDialog extends KProgressHUD {

    public LoadingDialog(Context context) {
        super(context);
    }
}
