/*
 * Binds the personal data screen of MyPersonalDataActivity after the superclass has bound the
 * header with the same arguments. Four clickable rows (header, nick, sex and write) send their
 * clicks to target.onViewClicked with the tapped view. Beside each row, the view showing its value
 * is stored on the target: a ShapeImageView for the header image, and TextViews for nick, sex and
 * write name. The RRelativeLayout update nothing view is stored too. The three right-hand
 * ImageViews are only type-checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.MyPersonalDataActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RRelativeLayout;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * View binding for MyPersonalDataActivity
 */
public class MyPersonalDataBinding<T extends MyPersonalDataActivity> extends HeaderBinding<T> {
    public MyPersonalDataBinding(T target, Finder finder, Object object) {
        super(target, finder, object);
        // This is bound before the rows, so a missing id here stops binding before any click
        // listener is attached.
        target.myPersonalDataUpdateNothing = finder.castView(finder.findRequiredView(object, R.id.my_personal_data_update_nothing, "field 'myPersonalDataUpdateNothing'"), R.id.my_personal_data_update_nothing, "field 'myPersonalDataUpdateNothing'", RRelativeLayout.class);
        target.myPersonalDataUpdateHeaderImage = finder.castView(finder.findRequiredView(object, R.id.my_personal_data_update_header_image, "field 'myPersonalDataUpdateHeaderImage'"), R.id.my_personal_data_update_header_image, "field 'myPersonalDataUpdateHeaderImage'", ShapeImageView.class);
        // The header row is an RRelativeLayout, while the nick, sex and write rows are plain
        // RelativeLayouts. Each cast must match the layout's actual class, or binding throws.
        View view2 = finder.findRequiredView(object, R.id.my_personal_data_update_header, "field 'myPersonalDataUpdateHeader' and method 'onViewClicked'");
        finder.castView(view2, R.id.my_personal_data_update_header, "field 'myPersonalDataUpdateHeader'", RRelativeLayout.class);
        // Every row's listener calls the same onViewClicked with the tapped view, so any new row
        // wired here reaches that one method.
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The cast is to TextView, so the layout may use TextView or any subclass at this id.
        target.myPersonalDataUpdateNickEdit = finder.castView(finder.findRequiredView(object, R.id.my_personal_data_update_nick_edit, "field 'myPersonalDataUpdateNickEdit'"), R.id.my_personal_data_update_nick_edit, "field 'myPersonalDataUpdateNickEdit'", TextView.class);
        View view3 = finder.findRequiredView(object, R.id.my_personal_data_update_nick, "field 'myPersonalDataUpdateNick' and method 'onViewClicked'");
        finder.castView(view3, R.id.my_personal_data_update_nick, "field 'myPersonalDataUpdateNick'", RelativeLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.myPersonalDataUpdateSexEdit = finder.castView(finder.findRequiredView(object, R.id.my_personal_data_update_sex_edit, "field 'myPersonalDataUpdateSexEdit'"), R.id.my_personal_data_update_sex_edit, "field 'myPersonalDataUpdateSexEdit'", TextView.class);
        View view4 = finder.findRequiredView(object, R.id.my_personal_data_update_sex, "field 'myPersonalDataUpdateSex' and method 'onViewClicked'");
        finder.castView(view4, R.id.my_personal_data_update_sex, "field 'myPersonalDataUpdateSex'", RelativeLayout.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The write row follows the same pattern as nick and sex: the value TextView is stored
        // first, then the row view is found and given its listener.
        target.myPersonalDataUpdateWriteName = finder.castView(finder.findRequiredView(object, R.id.my_personal_data_update_write_name, "field 'myPersonalDataUpdateWriteName'"), R.id.my_personal_data_update_write_name, "field 'myPersonalDataUpdateWriteName'", TextView.class);
        View view5 = finder.findRequiredView(object, R.id.my_personal_data_update_write, "field 'myPersonalDataUpdateWrite' and method 'onViewClicked'");
        finder.castView(view5, R.id.my_personal_data_update_write, "field 'myPersonalDataUpdateWrite'", RelativeLayout.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // These casts keep nothing. They only make binding throw if a right-hand view is missing
        // or is not an ImageView.
        finder.castView(finder.findRequiredView(object, R.id.my_personal_data_update_nick_right, "field 'myPersonalDataUpdateNickRight'"), R.id.my_personal_data_update_nick_right, "field 'myPersonalDataUpdateNickRight'", ImageView.class);
        finder.castView(finder.findRequiredView(object, R.id.my_personal_data_update_sex_right, "field 'myPersonalDataUpdateSexRight'"), R.id.my_personal_data_update_sex_right, "field 'myPersonalDataUpdateSexRight'", ImageView.class);
        finder.castView(finder.findRequiredView(object, R.id.my_personal_data_update_write_right, "field 'myPersonalDataUpdateWriteRight'"), R.id.my_personal_data_update_write_right, "field 'myPersonalDataUpdateWriteRight'", ImageView.class);
    }
}
