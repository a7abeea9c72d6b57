/*
 * Binds MySetChangPhoneActivity's views after the superclass binds its header. The hint text and
 * the phone EditText become target fields. Taps on the code row and the send button both pass
 * through a debounced listener to target.onViewClicked, which must branch on the view id. A
 * missing or mistyped view fails inside this constructor, before the screen can be used.
 */
package app.my.set.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.set.MySetChangPhoneActivity;
import com.ruffian.library.widget.RLinearLayout;

import app.activity.helper.HeaderBinding;

public class MySetChangPhoneBinding<T extends MySetChangPhoneActivity> extends HeaderBinding<T> {
  public MySetChangPhoneBinding(final T target, butterknife.internal.Finder finder, Object source) {
    super(target, finder, source);

    target.setChangPhoneTishi = finder.castView(finder.findRequiredView(source, R.id.set_chang_phone_tishi, "field 'setChangPhoneTishi'"), R.id.set_chang_phone_tishi, "field 'setChangPhoneTishi'", TextView.class);
    // The EditText is assigned to the target so the activity can read the entered number when a
    // click arrives.
    target.setChangPhoneEdit = finder.castView(finder.findRequiredView(source, R.id.set_chang_phone_edit, "field 'setChangPhoneEdit'"), R.id.set_chang_phone_edit, "field 'setChangPhoneEdit'", EditText.class);
    View view = finder.findRequiredView(source, R.id.set_chang_phone_code, "field 'setChangPhoneCode' and method 'onViewClicked'");
    RLinearLayout setChangPhoneCode = finder.castView(view, R.id.set_chang_phone_code, "field 'setChangPhoneCode'", RLinearLayout.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the code row, the send button is kept only as a local cast for type checking; its
    // listener is set on the raw view.
    View view1 = finder.findRequiredView(source, R.id.set_chang_phone_send, "field 'setChangPhoneSend' and method 'onViewClicked'");
    TextView setChangPhoneSend = finder.castView(view1, R.id.set_chang_phone_send, "field 'setChangPhoneSend'", TextView.class);
    view1.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
