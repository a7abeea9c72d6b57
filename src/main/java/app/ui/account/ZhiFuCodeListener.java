package app.ui.account;

import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuCongZhiActivity;
import com.ralteto.app.activities.tools.code.ZhiFuCode;

/**
 * Keeps the recharge activity for use by a ZhiFuCode input listener. The class adds no methods of
 * its own.
 */
public class ZhiFuCodeListener implements ZhiFuCode.ZhiFuInputListener {

    public final MyZhangHuCongZhiActivity activity;

    public ZhiFuCodeListener(MyZhangHuCongZhiActivity activity) {
        this.activity = activity;
    }
}
