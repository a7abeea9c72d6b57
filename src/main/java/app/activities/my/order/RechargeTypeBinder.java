/*
 * Binds a MyZhangHuChongZhiTypeAdapter.ViewHolder to its row views. Each view is found by id and
 * cast in the constructor. Three of the five results are stored in the holder, and the other two
 * are type-checked only. The row ids reuse dialog_baoming and dialog_informetion names, so this
 * adapter's layout must define those ids.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyZhangHuChongZhiTypeAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;

import butterknife.internal.Finder;

public class RechargeTypeBinder<T extends MyZhangHuChongZhiTypeAdapter.ViewHolder> implements Unbinder {

  /**
   * A missing id or a class mismatch throws from Butter Knife while the constructor runs, so the
   * holder is never half-used.
   */
  public RechargeTypeBinder(final T target, Finder finder, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_baoming_select_header, "field 'dialogBaomingSelectHeader'");
    // The header must be a ShapeImageView. The name view must be a TextView.
    target.dialogBaomingSelectHeader = finder.castView(view, R.id.dialog_baoming_select_header, "field 'dialogBaomingSelectHeader'", ShapeImageView.class);
    view = finder.findRequiredView(source, R.id.dialog_baoming_select_name, "field 'dialogBaomingSelectName'");
    target.dialogBaomingSelectName = finder.castView(view, R.id.dialog_baoming_select_name, "field 'dialogBaomingSelectName'", TextView.class);
    view = finder.findRequiredView(source, R.id.dialog_baoming_select_yue, "field 'dialogBaomingSelectYue'");
    // The result of finder.castView is dropped here, so the holder gets no dingdanDaizhifuYue field.
    finder.castView(view, R.id.dialog_baoming_select_yue, "field 'dialogBaomingSelectYue'", TextView.class);
    view = finder.findRequiredView(source, R.id.dialog_informetion_youhuijuan_selectbaby, "field 'dialogInformetionYouhuijuanSelectbaby'");
    // This id must still resolve to a LinearLayout, but the holder keeps no reference to it.
    finder.castView(view, R.id.dialog_informetion_youhuijuan_selectbaby, "field 'dialogInformetionYouhuijuanSelectbaby'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.dialog_baoming_select_image, "field 'dialogBaomingSelectImage'");
    // The select image is the last field set. After this line all three stored holder fields are
    // non-null.
    target.dialogBaomingSelectImage = finder.castView(view, R.id.dialog_baoming_select_image, "field 'dialogBaomingSelectImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Bindings are not cleared.
  }
}
