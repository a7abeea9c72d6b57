/*
 * Binds the two option rows of MySetChangPassWordActivity, by phone code and by old password,
 * after the superclass binds its header. Neither row becomes a field. Each row only gets a
 * debounced click listener that calls target.onViewClicked, so the activity tells the two choices
 * apart by view id.
 */
package app.my.set.callback;

import android.view.View;
import android.widget.RelativeLayout;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.set.MySetChangPassWordActivity;

import app.activity.helper.HeaderBinding;

public class MySetChangePassBinding<T extends MySetChangPassWordActivity> extends HeaderBinding<T> {
  public MySetChangePassBinding(final T target, butterknife.internal.Finder finder, Object source) {
    super(target, finder, source);

    // Binding throws if the layout lacks this id, so both rows must exist in the activity's
    // layout.
    View view = finder.findRequiredView(source, R.id.set_change_pass_phonecode, "field 'setChangePassPhonecode' and method 'onViewClicked'");
    RelativeLayout setChangePassPhonecode = finder.castView(view, R.id.set_change_pass_phonecode, "field 'setChangePassPhonecode'", RelativeLayout.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view1 = finder.findRequiredView(source, R.id.set_change_pass_oldpass, "field 'setChangePassOldpass' and method 'onViewClicked'");
    RelativeLayout setChangePassOldpass = finder.castView(view1, R.id.set_change_pass_oldpass, "field 'setChangePassOldpass'", RelativeLayout.class);
    view1.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
