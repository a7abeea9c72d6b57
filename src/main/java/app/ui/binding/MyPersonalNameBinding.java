/*
 * Binds MyPersonalNameActivity's name editor after the header binding in the superclass. The
 * EditText, a textchange TextView and the save TextView are stored on the target. Both the save
 * view and the my_personal_name RRelativeLayout send their clicks to target.onViewClicked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.MyPersonalNameActivity;
import com.ruffian.library.widget.RRelativeLayout;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * View binding for {@link MyPersonalNameActivity}.
 */
public class MyPersonalNameBinding<T extends MyPersonalNameActivity> extends HeaderBinding<T> {

    public MyPersonalNameBinding(T target, Finder finder, Object object) {
        super(target, finder, object);
        target.myPersonalNameEdit = finder.castView(finder.findRequiredView(object, R.id.my_personal_name_edit, "field 'myPersonalNameEdit'"), R.id.my_personal_name_edit, "field 'myPersonalNameEdit'", EditText.class);
        target.myPersonalNameTextchange = finder.castView(finder.findRequiredView(object, R.id.my_personal_name_textchange, "field 'myPersonalNameTextchange'"), R.id.my_personal_name_textchange, "field 'myPersonalNameTextchange'", TextView.class);
        // The save view is both stored and clickable, so one findRequiredView result feeds both
        // the field and the listener instead of looking the id up twice.
        View view2 = finder.findRequiredView(object, R.id.my_personal_name_save, "field 'myPersonalNameSave' and method 'onViewClicked'");
        target.myPersonalNameSave = finder.castView(view2, R.id.my_personal_name_save, "field 'myPersonalNameSave'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The container is only cast for its type and is not stored. Its listener passes the
        // container itself to onViewClicked, so the handler gets a different view than it gets for
        // a save click.
        View view3 = finder.findRequiredView(object, R.id.my_personal_name, "field 'myPersonalName' and method 'onViewClicked'");
        finder.castView(view3, R.id.my_personal_name, "field 'myPersonalName'", RRelativeLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

}
