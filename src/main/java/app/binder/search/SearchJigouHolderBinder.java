/*
 * Connects the views of one search result row to the fields of a MySaveJiGouAdapter view holder,
 * using Butter Knife's Finder. All work runs in the constructor, one lookup per resource ID in a
 * fixed order: findRequiredView locates the view under source, and castView checks it against the
 * field's class. A missing view, or a view of another class, makes the finder throw. Construction
 * therefore either fills every listed field or stops at the first failure, with earlier fields
 * already set.
 */
package app.binder.search;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.save.MySaveJiGouAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;

import butterknife.internal.Finder;

public class SearchJigouHolderBinder<T extends MySaveJiGouAdapter.ViewHolder> implements Unbinder {
  /**
   * source is the root the Finder searches, and each quoted description appears only in the
   * finder's error message when that lookup fails.
   */
  public SearchJigouHolderBinder(final T target, Finder finder, Object source) {
    target.searchJigouTitle = finder.castView(finder.findRequiredView(source, R.id.search_jigou_title, "field 'searchJigouTitle'"), R.id.search_jigou_title, "field 'searchJigouTitle'", TextView.class);
    // Views kept only in locals are still looked up, so a missing one fails the binding.
    ImageView searchJigouRenzheng = finder.castView(finder.findRequiredView(source, R.id.search_jigou_renzheng, "field 'searchJigouRenzheng'"), R.id.search_jigou_renzheng, "field 'searchJigouRenzheng'", ImageView.class);
    target.searchJigouJiaoyu = finder.castView(finder.findRequiredView(source, R.id.search_jigou_jiaoyu, "field 'searchJigouJiaoyu'"), R.id.search_jigou_jiaoyu, "field 'searchJigouJiaoyu'", TextView.class);
    target.searchJigouStart = finder.castView(finder.findRequiredView(source, R.id.search_jigou_start, "field 'searchJigouStart'"), R.id.search_jigou_start, "field 'searchJigouStart'", TextView.class);
    TextView searchJigouKm = finder.castView(finder.findRequiredView(source, R.id.search_jigou_km, "field 'searchJigouKm'"), R.id.search_jigou_km, "field 'searchJigouKm'", TextView.class);
    target.searchJigouBiaoqian = finder.castView(finder.findRequiredView(source, R.id.search_jigou_biaoqian, "field 'searchJigouBiaoqian'"), R.id.search_jigou_biaoqian, "field 'searchJigouBiaoqian'", LinearLayout.class);
    // The image field is typed ShapeImageView, so the layout must declare that class or a subclass
    // of it under this ID.
    target.searchJigouImage = finder.castView(finder.findRequiredView(source, R.id.search_jigou_image, "field 'searchJigouImage'"), R.id.search_jigou_image, "field 'searchJigouImage'", ShapeImageView.class);
    target.itemSearchJigouBack = finder.castView(finder.findRequiredView(source, R.id.item_search_jigou_back, "field 'itemSearchJigouBack'"), R.id.item_search_jigou_back, "field 'itemSearchJigouBack'", LinearLayout.class);
  }

}
