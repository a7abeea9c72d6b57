/*
 * Binds the views of one FuJINJiGouAdapter row into its ViewHolder's fields. For each field,
 * findRequiredView looks a view up under source by resource id, and castView casts it to the
 * field's type. The quoted field name goes into the error that either call raises when the view is
 * absent or of another type. Nothing is stored on the binder itself.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.FuJINJiGouAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;

public class FuJinJiGouBinder<T extends FuJINJiGouAdapter.ViewHolder> implements Unbinder {

  /**
   * Every lookup runs in the constructor, so a layout lacking any one of these ids fails when the
   * holder is bound, not later when the field is used.
   */
  public FuJinJiGouBinder(T target, Finder finder, Object source) {
    target.searchJigouTitle = finder.castView(finder.findRequiredView(source, R.id.search_jigou_title, "field 'searchJigouTitle'"), R.id.search_jigou_title, "field 'searchJigouTitle'", TextView.class);
    target.searchJigouRenzheng = finder.castView(finder.findRequiredView(source, R.id.search_jigou_renzheng, "field 'searchJigouRenzheng'"), R.id.search_jigou_renzheng, "field 'searchJigouRenzheng'", ImageView.class);
    target.searchJigouJiaoyu = finder.castView(finder.findRequiredView(source, R.id.search_jigou_jiaoyu, "field 'searchJigouJiaoyu'"), R.id.search_jigou_jiaoyu, "field 'searchJigouJiaoyu'", TextView.class);
    target.searchJigouStart = finder.castView(finder.findRequiredView(source, R.id.search_jigou_start, "field 'searchJigouStart'"), R.id.search_jigou_start, "field 'searchJigouStart'", TextView.class);
    target.searchJigouKm = finder.castView(finder.findRequiredView(source, R.id.search_jigou_km, "field 'searchJigouKm'"), R.id.search_jigou_km, "field 'searchJigouKm'", TextView.class);
    // search_jigou_m is bound only here, not in HomeJiGouBinder, so layouts used with that binder
    // need not contain it.
    target.searchJigouM = finder.castView(finder.findRequiredView(source, R.id.search_jigou_m, "field 'searchJigouM'"), R.id.search_jigou_m, "field 'searchJigouM'", TextView.class);
    target.searchJigouBiaoqian = finder.castView(finder.findRequiredView(source, R.id.search_jigou_biaoqian, "field 'searchJigouBiaoqian'"), R.id.search_jigou_biaoqian, "field 'searchJigouBiaoqian'", LinearLayout.class);
    target.searchJigouImage = finder.castView(finder.findRequiredView(source, R.id.search_jigou_image, "field 'searchJigouImage'"), R.id.search_jigou_image, "field 'searchJigouImage'", ShapeImageView.class);
    // Typed RLinearLayout here, whereas HomeJiGouBinder casts the same id to a plain LinearLayout.
    target.itemSearchJigouBack = finder.castView(finder.findRequiredView(source, R.id.item_search_jigou_back, "field 'itemSearchJigouBack'"), R.id.item_search_jigou_back, "field 'itemSearchJigouBack'", RLinearLayout.class);
  }
}
