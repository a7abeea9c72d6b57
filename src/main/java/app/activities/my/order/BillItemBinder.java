/*
 * Binds a ZhangDanItemAdapter.ViewHolder to its row layout. Each of five ids is looked up in the
 * source object and cast to the field's declared type. All work happens once, in the constructor,
 * and the binder keeps no state of its own.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.ZhangDanItemAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;

import butterknife.internal.Finder;

public class BillItemBinder<T extends ZhangDanItemAdapter.ViewHolder> implements Unbinder {

  /**
   * Butter Knife's findRequiredView throws when an id is absent from the source. castView throws
   * when the view is not of the requested class. The quoted field name appears in those errors.
   */
  public BillItemBinder(final T target, Finder finder, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhangdan_zhichu_shouru_item_header, "field 'zhangdanZhichuShouruItemHeader'");
    // The header must be a ShapeImageView in the layout. The title, time, money and buy fields
    // must all be TextViews.
    target.zhangdanZhichuShouruItemHeader = finder.castView(view, R.id.zhangdan_zhichu_shouru_item_header, "field 'zhangdanZhichuShouruItemHeader'", ShapeImageView.class);
    view = finder.findRequiredView(source, R.id.zhangdan_zhichu_shouru_item_title, "field 'zhangdanZhichuShouruItemTitle'");
    target.zhangdanZhichuShouruItemTitle = finder.castView(view, R.id.zhangdan_zhichu_shouru_item_title, "field 'zhangdanZhichuShouruItemTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.zhangdan_zhichu_shouru_item_time, "field 'zhangdanZhichuShouruItemTime'");
    target.zhangdanZhichuShouruItemTime = finder.castView(view, R.id.zhangdan_zhichu_shouru_item_time, "field 'zhangdanZhichuShouruItemTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.zhangdan_zhichu_shouru_item_money, "field 'zhangdanZhichuShouruItemMoney'");
    target.zhangdanZhichuShouruItemMoney = finder.castView(view, R.id.zhangdan_zhichu_shouru_item_money, "field 'zhangdanZhichuShouruItemMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.zhangdan_zhichu_shouru_item_buy, "field 'zhangdanZhichuShouruItemBuy'");
    target.zhangdanZhichuShouruItemBuy = finder.castView(view, R.id.zhangdan_zhichu_shouru_item_buy, "field 'zhangdanZhichuShouruItemBuy'", TextView.class);
  }

  /**
   * Because unbind does nothing, the holder keeps its view references after this call.
   */
  @Override
  public void unbind() {
    // Bindings are not cleared.
  }
}
