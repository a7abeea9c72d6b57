/*
 * Binds one spending-bill row to a MyZhangDanZhiChuAdapter view holder, storing all three views:
 * two text views and a MyListView. A lookup that finds no view or the wrong type throws, and the
 * fields after it stay unset.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyZhangDanZhiChuAdapter;
import com.ralteto.app.activities.tools.MyListView;

public class ZhangdanZhichuBinder<T extends MyZhangDanZhiChuAdapter.ViewHolder> implements Unbinder {
    
    /**
     * target receives the views, and source is the row searched. The holder is usable only after
     * this returns.
     */
    public ZhangdanZhichuBinder(T target, butterknife.internal.Finder finder, Object source) {
        
        View view;
        view = finder.findRequiredView(source, R.id.zhangdan_zhichu_item_dian, "field 'zhangdanZhichuItemDian'");
        target.zhangdanZhichuItemDian = finder.castView(view, R.id.zhangdan_zhichu_item_dian, "field 'zhangdanZhichuItemDian'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.zhangdan_zhichu_item_date, "field 'zhangdanZhichuItemDate'");
        target.zhangdanZhichuItemDate = finder.castView(view, R.id.zhangdan_zhichu_item_date, "field 'zhangdanZhichuItemDate'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.zhangdan_zhichu_item_mylist, "field 'zhangdanZhichuItemMylist'");
        // The nested list must be the project's MyListView, since a plain ListView under this id
        // fails the cast.
        target.zhangdanZhichuItemMylist = finder.castView(view, R.id.zhangdan_zhichu_item_mylist, "field 'zhangdanZhichuItemMylist'", MyListView.class);
    }
}
