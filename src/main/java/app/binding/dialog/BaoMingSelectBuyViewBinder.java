/*
 * Binds the views of a BaoMingSelectBuyAdapter.ViewHolder at construction: for each id, the Finder
 * looks the view up on target and casts it to the holder field's type before it is assigned. The
 * steps match the baby-select binder, plus a dialogBaomingSelectYue text view, so the two holders
 * use the same ids for header, name, layout and image. Every lookup is required, so a missing id
 * or a wrong widget class throws from the Finder and stops the constructor there.
 */
package app.binding.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.infordialog.BaoMingSelectBuyAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;

public class BaoMingSelectBuyViewBinder<T extends BaoMingSelectBuyAdapter.ViewHolder> implements Unbinder {
    public BaoMingSelectBuyViewBinder(T offerer, Finder finder, Object target) {
        View view = finder.findRequiredView(target, R.id.dialog_baoming_select_header, "field 'dialogBaomingSelectHeader'");
        offerer.dialogBaomingSelectHeader = finder.castView(view, R.id.dialog_baoming_select_header, "field 'dialogBaomingSelectHeader'", ShapeImageView.class);
        view = finder.findRequiredView(target, R.id.dialog_baoming_select_name, "field 'dialogBaomingSelectName'");
        offerer.dialogBaomingSelectName = finder.castView(view, R.id.dialog_baoming_select_name, "field 'dialogBaomingSelectName'", TextView.class);
        // Looked up and cast only; the holder keeps no field for it
        view = finder.findRequiredView(target, R.id.dialog_informetion_baby_selectbaby, "field 'dialogInformetionYouhuijuanSelectbaby'");
        finder.castView(view, R.id.dialog_informetion_baby_selectbaby, "field 'dialogInformetionYouhuijuanSelectbaby'", LinearLayout.class);
        view = finder.findRequiredView(target, R.id.dialog_baoming_select_image, "field 'dialogBaomingSelectImage'");
        offerer.dialogBaomingSelectImage = finder.castView(view, R.id.dialog_baoming_select_image, "field 'dialogBaomingSelectImage'", ImageView.class);
        // Bound last, so a layout lacking this id fails here after the four earlier fields are
        // already set.
        view = finder.findRequiredView(target, R.id.dialog_baoming_select_yue, "field 'dialogBaomingSelectYue'");
        offerer.dialogBaomingSelectYue = finder.castView(view, R.id.dialog_baoming_select_yue, "field 'dialogBaomingSelectYue'", TextView.class);
    }
}
