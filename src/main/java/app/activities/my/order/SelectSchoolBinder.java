/*
 * Binds a MyZhangHuSelectSchoolAdapter.ViewHolder to its three row views, a header, a title and a
 * select marker. Each is found by id and cast to its declared type in the constructor. The binder
 * itself keeps no state.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyZhangHuSelectSchoolAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;

import butterknife.internal.Finder;

public class SelectSchoolBinder<T extends MyZhangHuSelectSchoolAdapter.ViewHolder> implements Unbinder {

  /**
   * Each required id must be present in the source and of the stated class. Otherwise Butter Knife
   * throws, naming the quoted field.
   */
  public SelectSchoolBinder(final T target, Finder finder, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_zhanghu_select_school_header, "field 'itemZhanghuSelectSchoolHeader'");
    target.itemZhanghuSelectSchoolHeader = finder.castView(view, R.id.item_zhanghu_select_school_header, "field 'itemZhanghuSelectSchoolHeader'", ShapeImageView.class);
    view = finder.findRequiredView(source, R.id.item_zhanghu_select_school_title, "field 'itemZhanghuSelectSchoolTitle'");
    target.itemZhanghuSelectSchoolTitle = finder.castView(view, R.id.item_zhanghu_select_school_title, "field 'itemZhanghuSelectSchoolTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_zhanghu_select_school_select, "field 'itemZhanghuSelectSchoolSelect'");
    // The select marker must be an ImageView. After this line all three holder fields are set.
    target.itemZhanghuSelectSchoolSelect = finder.castView(view, R.id.item_zhanghu_select_school_select, "field 'itemZhanghuSelectSchoolSelect'", ImageView.class);
  }

  /**
   * The holder's three fields stay assigned after unbind, because this method clears nothing.
   */
  @Override
  public void unbind() {
    // Bindings are not cleared.
  }
}
