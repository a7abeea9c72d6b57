// Stand-in for KProgressHUD under the renamed spelling widget.loading.LoadingDialog.
package widget.loading;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class LoadingDialog extends KProgressHUD {

    public LoadingDialog(Context context) {
        super(context);
    }
}
