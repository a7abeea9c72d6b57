/*
 * Binds one business-scope option row to a MyShangHuRuZhuAdapter view holder, storing all three
 * views. A missing id throws before the later fields are set.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyShangHuRuZhuAdapter;

public class RuzhuFanweiBinder<T extends MyShangHuRuZhuAdapter.ViewHolder> implements Unbinder {
    
    public RuzhuFanweiBinder(T target, butterknife.internal.Finder finder, Object source) {
        
        View view;
        view = finder.findRequiredView(source, R.id.item_my_ruzhu_fanwei_view, "field 'itemMyRuzhuFanweiView'");
        // The first view is stored without a cast, so any widget type under this id is accepted.
        // The other two must match TextView and RelativeLayout exactly.
        target.itemMyRuzhuFanweiView = view;
        
        view = finder.findRequiredView(source, R.id.item_my_ruzhu_fanwei_name, "field 'itemMyRuzhuFanweiName'");
        target.itemMyRuzhuFanweiName = finder.castView(view, R.id.item_my_ruzhu_fanwei_name, "field 'itemMyRuzhuFanweiName'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_my_ruzhu_fanwei_back, "field 'itemMyRuzhuFanweiBack'");
        // The back RelativeLayout is the last field set. If an earlier lookup fails, it stays
        // unset.
        target.itemMyRuzhuFanweiBack = finder.castView(view, R.id.item_my_ruzhu_fanwei_back, "field 'itemMyRuzhuFanweiBack'", RelativeLayout.class);
    }
}
