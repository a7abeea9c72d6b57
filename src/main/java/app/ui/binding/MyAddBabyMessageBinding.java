/*
 * Binds the views of MyAddBabyMessageActivity's layout to its fields and routes clicks to its
 * single onViewClicked method. HeaderBinding binds the shared header first. Each view is then
 * looked up by id through the Finder, checked against the expected class with castView, and stored
 * on the target. The avatar, nick, birthday, class and save views all send their clicks to the
 * same onViewClicked, so that method has to tell them apart by the clicked view. The three edit or
 * text fields get no listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.MyAddBabyMessageActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * @描述:    MyAddBabyMessageActivity的视图绑定
 **/

public class MyAddBabyMessageBinding<T extends MyAddBabyMessageActivity> extends HeaderBinding<T> {
    public MyAddBabyMessageBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted description
        // names the field and method in that error. Keep it in step with the activity's member
        // names.
        view = finder.findRequiredView(source, R.id.add_baby_message_addheader, "field 'addBabyMessageAddheader' and method 'onViewClicked'");
        target.addBabyMessageAddheader = finder.castView(view, R.id.add_baby_message_addheader, "field 'addBabyMessageAddheader'", RRelativeLayout.class);
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.add_baby_message_header, "field 'addBabyMessageHeader' and method 'onViewClicked'");
        target.addBabyMessageHeader = finder.castView(view, R.id.add_baby_message_header, "field 'addBabyMessageHeader'", ShapeImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.addBabyMessageNickEdit = finder.castView(finder.findRequiredView(source, R.id.add_baby_message_nick_edit, "field 'addBabyMessageNickEdit'"), R.id.add_baby_message_nick_edit, "field 'addBabyMessageNickEdit'", EditText.class);
        view = finder.findRequiredView(source, R.id.add_baby_message_nick, "field 'addBabyMessageNick' and method 'onViewClicked'");
        // The cast result is discarded because the nick row has no field on the target. Here
        // castView only checks that the view is a RelativeLayout before the listener is attached.
        finder.castView(view, R.id.add_baby_message_nick, "field 'addBabyMessageNick'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.addBabyMessageBirthdayEdit = finder.castView(finder.findRequiredView(source, R.id.add_baby_message_birthday_edit, "field 'addBabyMessageBirthdayEdit'"), R.id.add_baby_message_birthday_edit, "field 'addBabyMessageBirthdayEdit'", TextView.class);
        // As with the nick row, the birthday row is only type-checked and wired to onViewClicked.
        // The field kept for the birthday is the TextView bound just above.
        view = finder.findRequiredView(source, R.id.add_baby_message_birthday, "field 'addBabyMessageBirthday' and method 'onViewClicked'");
        finder.castView(view, R.id.add_baby_message_birthday, "field 'addBabyMessageBirthday'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.add_baby_message_save, "field 'addBabyMessageSave' and method 'onViewClicked'");
        target.addBabyMessageSave = finder.castView(view, R.id.add_baby_message_save, "field 'addBabyMessageSave'", RTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.addBabyMessageGlassEdit = finder.castView(finder.findRequiredView(source, R.id.add_baby_message_glass_edit, "field 'addBabyMessageGlassEdit'"), R.id.add_baby_message_glass_edit, "field 'addBabyMessageGlassEdit'", TextView.class);
        view = finder.findRequiredView(source, R.id.add_baby_message_glass, "field 'addBabyMessageGlass' and method 'onViewClicked'");
        finder.castView(view, R.id.add_baby_message_glass, "field 'addBabyMessageGlass'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }
}
