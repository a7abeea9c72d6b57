package app.activity.helper.zhishiku;

import android.view.View;

import com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity;

public class ZhiShiKuDismissClickListener implements View.OnClickListener {
    public ZhiShiKuDismissClickListener(ZhiShiKuInforActivity activity) {
    }

    /**
     * Only calls U0(). The activity argument is not kept.
     */
    @Override
    public void onClick(View v) {
        e.b.a.a.a.c2.U0();
    }
}
