/*
 * Any click calls DialogUtils.dismissDialog(), and nothing else happens; the constructor takes the
 * recharge activity but does not keep it.
 */
package app.ui.account;

import android.view.View;

import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuCongZhiActivity;

import app.misc.DialogUtils;

public class ChongZhiClickListener implements View.OnClickListener {
    public ChongZhiClickListener(MyZhangHuCongZhiActivity activity) {
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
