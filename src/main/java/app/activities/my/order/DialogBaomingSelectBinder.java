/*
 * Binds views from an inflated item to a ZhangDanTIXianCadeAdapter view holder, ButterKnife style.
 * Each id is looked up as a required view and cast to its expected widget class, and three of the
 * five results are stored on the holder. All binding happens in the constructor, and unbind
 * releases nothing.
 */
package app.activities.my.order;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.ZhangDanTIXianCadeAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;

public class DialogBaomingSelectBinder<T extends ZhangDanTIXianCadeAdapter.ViewHolder> implements Unbinder {

  /**
   * findRequiredView fails when the id is missing from source, and castView fails when the view is
   * not of the given class. Any layout change to these ids therefore surfaces as an exception
   * here, and the quoted field strings only feed those error messages.
   */
  public DialogBaomingSelectBinder(T target, Finder finder, Object source) {
    target.dialogBaomingSelectHeader = finder.castView(finder.findRequiredView(source, R.id.dialog_baoming_select_header, "field 'dialogBaomingSelectHeader'"), R.id.dialog_baoming_select_header, "field 'dialogBaomingSelectHeader'", ShapeImageView.class);
    target.dialogBaomingSelectName = finder.castView(finder.findRequiredView(source, R.id.dialog_baoming_select_name, "field 'dialogBaomingSelectName'"), R.id.dialog_baoming_select_name, "field 'dialogBaomingSelectName'", TextView.class);
    // Required and type-checked, but not kept on the holder
    finder.castView(finder.findRequiredView(source, R.id.dialog_baoming_select_yue, "field 'dialogBaomingSelectYue'"), R.id.dialog_baoming_select_yue, "field 'dialogBaomingSelectYue'", TextView.class);
    finder.castView(finder.findRequiredView(source, R.id.dialog_informetion_youhuijuan_selectbaby, "field 'dialogInformetionYouhuijuanSelectbaby'"), R.id.dialog_informetion_youhuijuan_selectbaby, "field 'dialogInformetionYouhuijuanSelectbaby'", LinearLayout.class);
    target.dialogBaomingSelectImage = finder.castView(finder.findRequiredView(source, R.id.dialog_baoming_select_image, "field 'dialogBaomingSelectImage'"), R.id.dialog_baoming_select_image, "field 'dialogBaomingSelectImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nothing is held by this binding
  }

}
