/*
 * Binds the shared header views of any BaseActivity subclass to its fields. Each view is looked up
 * by id in the source and cast to the expected type; a missing view or wrong type makes the
 * constructor throw. The lookups do not depend on each other, so their order only matters if one
 * fails first.
 */
package app.activity.helper;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

public class HeaderBinding<T extends BaseActivity> implements Unbinder {
    /**
     * The description strings are used only in error messages when a view is missing or has the
     * wrong type.
     */
    public HeaderBinding(T target, Finder finder, Object source) {
        target.header_left_text = finder.castView(finder.findRequiredView(source, R.id.header_left_text, "field 'header_left_text'"), R.id.header_left_text, "field 'header_left_text'", TextView.class);
        target.header_left_image = finder.castView(finder.findRequiredView(source, R.id.header_left_image, "field 'header_left_image'"), R.id.header_left_image, "field 'header_left_image'", ImageView.class);
        target.header_leftwo_text = finder.castView(finder.findRequiredView(source, R.id.header_leftwo_text, "field 'header_leftwo_text'"), R.id.header_leftwo_text, "field 'header_leftwo_text'", TextView.class);
        target.header_moddle_title = finder.castView(finder.findRequiredView(source, R.id.header_moddle_title, "field 'header_moddle_title'"), R.id.header_moddle_title, "field 'header_moddle_title'", TextView.class);
        target.header_right_text = finder.castView(finder.findRequiredView(source, R.id.header_right_text, "field 'header_right_text'"), R.id.header_right_text, "field 'header_right_text'", TextView.class);
        target.header_right_image = finder.castView(finder.findRequiredView(source, R.id.header_right_image, "field 'header_right_image'"), R.id.header_right_image, "field 'header_right_image'", ImageView.class);
        // header_back is only checked to exist and to be a RelativeLayout
        finder.castView(finder.findRequiredView(source, R.id.header_back, "field 'header_back'"), R.id.header_back, "field 'header_back'", RelativeLayout.class);
    }

}
