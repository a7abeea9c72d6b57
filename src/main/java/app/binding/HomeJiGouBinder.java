/*
 * Fills a HomeJiGouAdapter ViewHolder with its row's views. Each view is found under source by id
 * and cast to the field's type, and a missing or wrongly typed view fails the binding with the
 * quoted field name in the message.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.HomeJiGouAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;

public class HomeJiGouBinder<T extends HomeJiGouAdapter.ViewHolder> implements Unbinder {

  /**
   * Binds the same ids as FuJinJiGouBinder except search_jigou_m, and fills the holder in place.
   */
  public HomeJiGouBinder(T target, Finder finder, Object source) {
    target.searchJigouTitle = finder.castView(finder.findRequiredView(source, R.id.search_jigou_title, "field 'searchJigouTitle'"), R.id.search_jigou_title, "field 'searchJigouTitle'", TextView.class);
    target.searchJigouRenzheng = finder.castView(finder.findRequiredView(source, R.id.search_jigou_renzheng, "field 'searchJigouRenzheng'"), R.id.search_jigou_renzheng, "field 'searchJigouRenzheng'", ImageView.class);
    target.searchJigouJiaoyu = finder.castView(finder.findRequiredView(source, R.id.search_jigou_jiaoyu, "field 'searchJigouJiaoyu'"), R.id.search_jigou_jiaoyu, "field 'searchJigouJiaoyu'", TextView.class);
    target.searchJigouStart = finder.castView(finder.findRequiredView(source, R.id.search_jigou_start, "field 'searchJigouStart'"), R.id.search_jigou_start, "field 'searchJigouStart'", TextView.class);
    target.searchJigouKm = finder.castView(finder.findRequiredView(source, R.id.search_jigou_km, "field 'searchJigouKm'"), R.id.search_jigou_km, "field 'searchJigouKm'", TextView.class);
    target.searchJigouBiaoqian = finder.castView(finder.findRequiredView(source, R.id.search_jigou_biaoqian, "field 'searchJigouBiaoqian'"), R.id.search_jigou_biaoqian, "field 'searchJigouBiaoqian'", LinearLayout.class);
    target.searchJigouImage = finder.castView(finder.findRequiredView(source, R.id.search_jigou_image, "field 'searchJigouImage'"), R.id.search_jigou_image, "field 'searchJigouImage'", ShapeImageView.class);
    // Cast as LinearLayout here but as RLinearLayout in FuJinJiGouBinder, so each adapter's layout
    // must supply a view that matches its own cast.
    target.itemSearchJigouBack = finder.castView(finder.findRequiredView(source, R.id.item_search_jigou_back, "field 'itemSearchJigouBack'"), R.id.item_search_jigou_back, "field 'itemSearchJigouBack'", LinearLayout.class);
  }
}
