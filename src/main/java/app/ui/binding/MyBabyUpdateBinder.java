/*
 * Binds MyBabyUpdateActivity's edit form after HeaderBinding's constructor runs with the same
 * arguments. The header image and the nickname, sex, birthday and glass views are stored on
 * target. The header, sex, birthday, glass, save and delete views each forward debounced clicks to
 * target.onViewClicked, which must tell them apart by the view passed in. BabyBirthdayListener
 * writes into mybabyUpdateBirthdayText, so it depends on this binder having run first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.MyBabyUpdateActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RTextView;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MyBabyUpdateBinder<T extends MyBabyUpdateActivity> extends HeaderBinding<T> {
  public MyBabyUpdateBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // The header image is both stored and clickable, so one lookup feeds both the field and the
    // listener.
    View view = finder.findRequiredView(source, R.id.mybaby_update_header, "field 'mybabyUpdateHeader' and method 'onViewClicked'");
    target.mybabyUpdateHeader = finder.castView(view, R.id.mybaby_update_header, "field 'mybabyUpdateHeader'", ShapeImageView.class);
    // The debounced listener drops a repeated tap that arrives before the previous click's
    // re-enable step has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mybabyUpdateNickEdit = finder.castView(finder.findRequiredView(source, R.id.mybaby_update_nick_edit, "field 'mybabyUpdateNickEdit'"), R.id.mybaby_update_nick_edit, "field 'mybabyUpdateNickEdit'", EditText.class);
    // The nickname row is only type-checked and gets no listener; mybabyUpdateNickEdit is the
    // stored field.
    RelativeLayout addBabyMessageNick = finder.castView(finder.findRequiredView(source, R.id.add_baby_message_nick, "field 'addBabyMessageNick'"), R.id.add_baby_message_nick, "field 'addBabyMessageNick'", RelativeLayout.class);
    target.mybabyUpdateSexText = finder.castView(finder.findRequiredView(source, R.id.mybaby_update_sex_text, "field 'mybabyUpdateSexText'"), R.id.mybaby_update_sex_text, "field 'mybabyUpdateSexText'", TextView.class);
    // Sex and birthday each pair a stored TextView with a clickable row; the stored birthday
    // TextView is where BabyBirthdayListener writes the picked date.
    View view1 = finder.findRequiredView(source, R.id.mybaby_update_sex, "field 'mybabyUpdateSex' and method 'onViewClicked'");
    RelativeLayout mybabyUpdateSex = finder.castView(view1, R.id.mybaby_update_sex, "field 'mybabyUpdateSex'", RelativeLayout.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mybabyUpdateBirthdayText = finder.castView(finder.findRequiredView(source, R.id.mybaby_update_birthday_text, "field 'mybabyUpdateBirthdayText'"), R.id.mybaby_update_birthday_text, "field 'mybabyUpdateBirthdayText'", TextView.class);
    View view2 = finder.findRequiredView(source, R.id.mybaby_update_birthday, "field 'mybabyUpdateBirthday' and method 'onViewClicked'");
    RelativeLayout mybabyUpdateBirthday = finder.castView(view2, R.id.mybaby_update_birthday, "field 'mybabyUpdateBirthday'", RelativeLayout.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is cast to TextView, not EditText, so the target field must be a TextView or a
    // supertype of it.
    target.mybabyUpdateGlassEdit = finder.castView(finder.findRequiredView(source, R.id.mybaby_update_glass_edit, "field 'mybabyUpdateGlassEdit'"), R.id.mybaby_update_glass_edit, "field 'mybabyUpdateGlassEdit'", TextView.class);
    View view3 = finder.findRequiredView(source, R.id.mybaby_update_glass, "field 'mybabyUpdateGlass' and method 'onViewClicked'");
    RelativeLayout mybabyUpdateGlass = finder.castView(view3, R.id.mybaby_update_glass, "field 'mybabyUpdateGlass'", RelativeLayout.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save and delete are clickable only and are not stored on target.
    View view4 = finder.findRequiredView(source, R.id.mybaby_update_save, "field 'mybabyUpdateSave' and method 'onViewClicked'");
    TextView mybabyUpdateSave = finder.castView(view4, R.id.mybaby_update_save, "field 'mybabyUpdateSave'", TextView.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view5 = finder.findRequiredView(source, R.id.mybaby_update_delete, "field 'mybabyUpdateDelete' and method 'onViewClicked'");
    // RTextView comes from the ruffian widget library; a plain TextView in the layout would fail
    // this cast.
    RTextView mybabyUpdateDelete = finder.castView(view5, R.id.mybaby_update_delete, "field 'mybabyUpdateDelete'", RTextView.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
