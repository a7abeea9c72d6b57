// Stand-in for KProgressHUD under the renamed spelling lib.widget.loading.LoadingDialog.
package lib.widget.loading;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class LoadingDialog extends KProgressHUD {

    public LoadingDialog(Context context) {
        super(context);
    }
}
