// Stand-in for KProgressHUD under the renamed spelling widget.progress.LoadingDialog.
package widget.progress;

import android.content.Context;

public class LoadingDialog extends app.ui.dialog.LoadingDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
