/*
 * Binds MyPersonelNickActivity's nickname editor after the header binding in the superclass. The
 * REditText, a select ImageView and a textchange TextView are stored on the target. The save
 * TextView and the delete ImageView are both stored and wired to target.onViewClicked, which
 * receives the tapped view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.MyPersonelNickActivity;
import com.ruffian.library.widget.REditText;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * View binding for {@link MyPersonelNickActivity}.
 */
public class MyPersonalNickBinding<T extends MyPersonelNickActivity> extends HeaderBinding<T> {
    public MyPersonalNickBinding(T target, Finder finder, Object object) {
        super(target, finder, object);
        // REditText is cast here, so the layout must hold that class or a subclass at this id, not
        // a plain EditText.
        target.myPersonalNickEdit = finder.castView(finder.findRequiredView(object, R.id.my_personal_nick_edit, "field 'myPersonalNickEdit'"), R.id.my_personal_nick_edit, "field 'myPersonalNickEdit'", REditText.class);
        View view2 = finder.findRequiredView(object, R.id.my_personal_nick_save, "field 'myPersonalNickSave' and method 'onViewClicked'");
        target.myPersonalNickSave = finder.castView(view2, R.id.my_personal_nick_save, "field 'myPersonalNickSave'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // As with save, one lookup serves both the stored field and its click listener. The delete
        // ImageView is the only clickable image in this binding.
        View view3 = finder.findRequiredView(object, R.id.my_personal_nick_delete, "field 'myPersonalNickDelete' and method 'onViewClicked'");
        target.myPersonalNickDelete = finder.castView(view3, R.id.my_personal_nick_delete, "field 'myPersonalNickDelete'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // These two are bound after the listeners. So if the select or textchange view is missing,
        // binding fails with the click handlers already attached.
        target.myPersonalNickSelect = finder.castView(finder.findRequiredView(object, R.id.my_personal_nick_select, "field 'myPersonalNickSelect'"), R.id.my_personal_nick_select, "field 'myPersonalNickSelect'", ImageView.class);
        target.myPersonalNickTextchange = finder.castView(finder.findRequiredView(object, R.id.my_personal_nick_textchange, "field 'myPersonalNickTextchange'"), R.id.my_personal_nick_textchange, "field 'myPersonalNickTextchange'", TextView.class);
    }

}
