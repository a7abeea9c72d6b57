/*
 * Attaches debounced click listeners to the two payment text views in PayMentActivity's layout,
 * after HeaderBinding's constructor runs. Nothing is stored on target, so the activity sees these
 * views only as the argument to onViewClicked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.PayMentActivity;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class PaymentBinder<T extends PayMentActivity> extends HeaderBinding<T> {
  public PaymentBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view = finder.findRequiredView(source, R.id.payment_wx, "field 'paymentWx' and method 'onViewClicked'");
    TextView paymentWx = finder.castView(view, R.id.payment_wx, "field 'paymentWx'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view1 = finder.findRequiredView(source, R.id.paymet_zfb, "field 'paymetZfb' and method 'onViewClicked'");
    TextView paymetZfb = finder.castView(view1, R.id.paymet_zfb, "field 'paymetZfb'", TextView.class);
    // Both views share onViewClicked, so the activity must branch on the view passed in to tell
    // the two payment choices apart.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
