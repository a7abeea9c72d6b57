// Stand-in for KProgressHUD under the renamed spelling app.widget.LoadingDialog.
package app.widget;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class LoadingDialog extends KProgressHUD {

    public LoadingDialog(Context context) {
        super(context);
    }
}
