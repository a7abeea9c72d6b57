// Stand-in for KProgressHUD under the renamed spelling widget.progress.LoadingDialog.
package widget.progress;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class LoadingDialog extends KProgressHUD {
    public final android.app.Dialog progressDialog = mProgressDialog;

    public LoadingDialog(Context context) {
        super(context);
    }
}
