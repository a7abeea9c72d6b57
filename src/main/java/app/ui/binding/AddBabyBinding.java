/*
 * Binds the add-baby screen's views to a MyAddBabyActivity after the superclass constructor has
 * bound the header with the same arguments. Two clickable RelativeLayouts, the boy and gril
 * options, forward their clicks to target.onViewClicked. Two LinearLayouts are stored on the
 * target as the matching select views. Every lookup uses findRequiredView, so a layout lacking any
 * of these ids fails while the activity is being bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.MyAddBabyActivity;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * View binding for MyAddBabyActivity.
 */
public class AddBabyBinding<T extends MyAddBabyActivity> extends HeaderBinding<T> {
    public AddBabyBinding(T target, Finder finder, Object object) {
        super(target, finder, object);
        View view2 = finder.findRequiredView(object, R.id.add_baby_boy, "field 'addBabyBoy' and method 'onViewClicked'");
        // The cast result is not kept; the call only checks that the view is a RelativeLayout.
        finder.castView(view2, R.id.add_baby_boy, "field 'addBabyBoy'", RelativeLayout.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view3 = finder.findRequiredView(object, R.id.add_baby_gril, "field 'addBabyGril' and method 'onViewClicked'");
        finder.castView(view3, R.id.add_baby_gril, "field 'addBabyGril'", RelativeLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.addBabyBoySelect = finder.castView(finder.findRequiredView(object, R.id.add_baby_boy_select, "field 'addBabyBoySelect'"), R.id.add_baby_boy_select, "field 'addBabyBoySelect'", LinearLayout.class);
        target.addBabyGrilSelect = finder.castView(finder.findRequiredView(object, R.id.add_baby_gril_select, "field 'addBabyGrilSelect'"), R.id.add_baby_gril_select, "field 'addBabyGrilSelect'", LinearLayout.class);
    }
}
