/*
 * Binds a ZhangDanShouRuAdapter.ViewHolder by finding three views by id in the source and casting
 * each to its field type. The work is done once in the constructor, and the binder holds no state.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.ZhangDanShouRuAdapter;
import com.ralteto.app.activities.tools.MyListView;

import butterknife.internal.Finder;

public class IncomeItemBinder<T extends ZhangDanShouRuAdapter.ViewHolder> implements Unbinder {

  /**
   * A missing id or a view of the wrong class makes Butter Knife throw here, naming the field in
   * the message.
   */
  public IncomeItemBinder(final T target, Finder finder, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhangdan_zhichu_item_dian, "field 'zhangdanZhichuItemDian'");
    target.zhangdanZhichuItemDian = finder.castView(view, R.id.zhangdan_zhichu_item_dian, "field 'zhangdanZhichuItemDian'", TextView.class);
    view = finder.findRequiredView(source, R.id.zhangdan_zhichu_item_date, "field 'zhangdanZhichuItemDate'");
    target.zhangdanZhichuItemDate = finder.castView(view, R.id.zhangdan_zhichu_item_date, "field 'zhangdanZhichuItemDate'", TextView.class);
    view = finder.findRequiredView(source, R.id.zhangdan_zhichu_item_mylist, "field 'zhangdanZhichuItemMylist'");
    // This view must be a MyListView. A plain ListView in the layout would fail the cast.
    target.zhangdanZhichuItemMylist = finder.castView(view, R.id.zhangdan_zhichu_item_mylist, "field 'zhangdanZhichuItemMylist'", MyListView.class);
  }

  @Override
  public void unbind() {
    // Bindings are not cleared.
  }
}
