/*
 * Closes the dialog held by DialogUtils on click; the activity given to the constructor is neither
 * stored nor used.
 */
package app.activity.helper.zhishiku;

import app.misc.DialogUtils;
import android.view.View;

import com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity;

public class ZhiShiKuDismissClickListener implements View.OnClickListener {
    public ZhiShiKuDismissClickListener(ZhiShiKuInforActivity activity) {
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog();
    }
}
