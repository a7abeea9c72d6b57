/*
 * Binds MySetActivity's settings views in ButterKnife style, after the superclass binds its
 * header. It assigns the phone number, bind status, cache size and range TextViews to the target's
 * fields, and hooks six row views to target.onViewClicked. Every row calls that same method, so
 * onViewClicked must tell the rows apart by view id. findRequiredView fails at bind time if an id
 * is missing from the layout, and castView fails if a view has the wrong type, so layout
 * mismatches show up as soon as the screen is bound.
 */
package app.my.set.callback;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.set.MySetActivity;
import com.ruffian.library.widget.RTextView;

import app.activity.helper.HeaderBinding;

/**
 * Generic over T, so any subclass of MySetActivity can reuse this binding.
 */
public class MySetActivityBinding<T extends MySetActivity> extends HeaderBinding<T> {
  public MySetActivityBinding(final T target, butterknife.internal.Finder finder, Object source) {
    super(target, finder, source);

    // The description strings are used only in the exception message when the view is missing or
    // of the wrong type.
    target.mySetPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.my_set_phone_number, "field 'mySetPhoneNumber'"), R.id.my_set_phone_number, "field 'mySetPhoneNumber'", TextView.class);
    View view = finder.findRequiredView(source, R.id.my_set_phone, "field 'mySetPhone' and method 'onViewClicked'");
    // The cast result is kept only in a local variable and serves as a type check; the click
    // listener is set on the untyped view.
    RelativeLayout mySetPhone = finder.castView(view, R.id.my_set_phone, "field 'mySetPhone'", RelativeLayout.class);
    // DebouncingOnClickListener suppresses rapid repeat taps before it calls doClick, so a quick
    // double tap does not start two actions.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // BindWxCallback and UnbindWxCallback later rewrite this label's text and colour, so it must
    // be bound before either request can finish.
    target.mySetBindwxIsbind = finder.castView(finder.findRequiredView(source, R.id.my_set_bindwx_isbind, "field 'mySetBindwxIsbind'"), R.id.my_set_bindwx_isbind, "field 'mySetBindwxIsbind'", TextView.class);
    View view1 = finder.findRequiredView(source, R.id.my_set_bindwx, "field 'mySetBindwx' and method 'onViewClicked'");
    RelativeLayout mySetBindwx = finder.castView(view1, R.id.my_set_bindwx, "field 'mySetBindwx'", RelativeLayout.class);
    view1.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = finder.findRequiredView(source, R.id.my_set_pass, "field 'mySetPass' and method 'onViewClicked'");
    RelativeLayout mySetPass = finder.castView(view2, R.id.my_set_pass, "field 'mySetPass'", RelativeLayout.class);
    view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mySetClearNum = finder.castView(finder.findRequiredView(source, R.id.my_set_clear_num, "field 'mySetClearNum'"), R.id.my_set_clear_num, "field 'mySetClearNum'", TextView.class);
    View view3 = finder.findRequiredView(source, R.id.my_set_clear, "field 'mySetClear' and method 'onViewClicked'");
    RelativeLayout mySetClear = finder.castView(view3, R.id.my_set_clear, "field 'mySetClear'", RelativeLayout.class);
    view3.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mySetFanweiKm = finder.castView(finder.findRequiredView(source, R.id.my_set_fanwei_km, "field 'mySetFanweiKm'"), R.id.my_set_fanwei_km, "field 'mySetFanweiKm'", TextView.class);
    View view4 = finder.findRequiredView(source, R.id.my_set_fanwei, "field 'mySetFanwei' and method 'onViewClicked'");
    RelativeLayout mySetFanwei = finder.castView(view4, R.id.my_set_fanwei, "field 'mySetFanwei'", RelativeLayout.class);
    view4.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button is an RTextView, so the cast checks for that widget type rather than for
    // RelativeLayout.
    View view5 = finder.findRequiredView(source, R.id.my_set_exit_login, "field 'mySetExitLogin' and method 'onViewClicked'");
    RTextView mySetExitLogin = finder.castView(view5, R.id.my_set_exit_login, "field 'mySetExitLogin'", RTextView.class);
    view5.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
