/*
 * Fills the view fields of a BaoMingSelectBabyAdapter.ViewHolder in the constructor. Each view is
 * looked up on obj through the given ButterKnife Finder and cast to the field's widget type. Each
 * step pairs findRequiredView, which throws when the id is absent, with castView, which throws
 * when the view has another class. A row layout missing any of these four views therefore fails
 * during construction rather than leaving a null field.
 */
package app.binding.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.infordialog.BaoMingSelectBabyAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;

public class BaoMingSelectBabyViewBinder<T extends BaoMingSelectBabyAdapter.ViewHolder> implements Unbinder {
    public BaoMingSelectBabyViewBinder(T maker, Finder provider, Object obj) {
        // The quoted field text is used only in the exception message when the lookup or the cast
        // fails.
        View view = provider.findRequiredView(obj, R.id.dialog_baoming_select_header, "field 'dialogBaomingSelectHeader'");
        maker.dialogBaomingSelectHeader = provider.castView(view, R.id.dialog_baoming_select_header, "field 'dialogBaomingSelectHeader'", ShapeImageView.class);
        view = provider.findRequiredView(obj, R.id.dialog_baoming_select_name, "field 'dialogBaomingSelectName'");
        maker.dialogBaomingSelectName = provider.castView(view, R.id.dialog_baoming_select_name, "field 'dialogBaomingSelectName'", TextView.class);
        // Looked up and cast only; the holder keeps no field for it
        view = provider.findRequiredView(obj, R.id.dialog_informetion_baby_selectbaby, "field 'dialogInformetionYouhuijuanSelectbaby'");
        provider.castView(view, R.id.dialog_informetion_baby_selectbaby, "field 'dialogInformetionYouhuijuanSelectbaby'", LinearLayout.class);
        view = provider.findRequiredView(obj, R.id.dialog_baoming_select_image, "field 'dialogBaomingSelectImage'");
        maker.dialogBaomingSelectImage = provider.castView(view, R.id.dialog_baoming_select_image, "field 'dialogBaomingSelectImage'", ImageView.class);
    }
}
