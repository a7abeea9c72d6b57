/*
 * Wires the location screen's views to an InformetionLocationActivity. Each required view is
 * looked up by id in source, and the map, title and address views are stored in the target's
 * fields. Taps on the navigate and back views are routed to target.onViewClicked. All binding
 * happens in the constructor, so the target fields are set once it returns, and unbind does
 * nothing.
 */
package app.ui.informetion;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.amap.api.maps2d.MapView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.InformetionLocationActivity;
import com.ruffian.library.widget.RLinearLayout;

public class InformetionLocationBinder<T extends InformetionLocationActivity> implements Unbinder {
  public InformetionLocationBinder(final T target, butterknife.internal.Finder finder, Object source) {
    super();

    View view;
    // The quoted text describes the binding for the finder's error reporting. castView checks the
    // found view against MapView.class.
    target.informetionLocationMap = finder.castView(finder.findRequiredView(source, R.id.informetion_location_map, "field 'informetionLocationMap'"), R.id.informetion_location_map, "field 'informetionLocationMap'", MapView.class);
    target.informetionLocationTitle = finder.castView(finder.findRequiredView(source, R.id.informetion_location_title, "field 'informetionLocationTitle'"), R.id.informetion_location_title, "field 'informetionLocationTitle'", TextView.class);
    target.informetionLocationAddress = finder.castView(finder.findRequiredView(source, R.id.informetion_location_address, "field 'informetionLocationAddress'"), R.id.informetion_location_address, "field 'informetionLocationAddress'", TextView.class);
    // The same view object is cast for its type check and then given the click listener; the cast
    // result is not stored on the target.
    view = finder.findRequiredView(source, R.id.informetion_location_daohang, "field 'informetionLocationDaohang' and method 'onViewClicked'");
    RLinearLayout daohangLayout = finder.castView(view, R.id.informetion_location_daohang, "field 'informetionLocationDaohang'", RLinearLayout.class);
    // DebouncingOnClickListener filters rapid repeated taps. doClick passes on the tapped view, so
    // onViewClicked receives either the navigate view or the back view.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The footer is only looked up and type-checked, so the layout must still contain
    // informetion_location_foot.
    RelativeLayout footLayout = finder.castView(finder.findRequiredView(source, R.id.informetion_location_foot, "field 'informetionLocationFoot'"), R.id.informetion_location_foot, "field 'informetionLocationFoot'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.informetion_location_back, "field 'informetionLocationBack' and method 'onViewClicked'");
    ImageView backView = finder.castView(view, R.id.informetion_location_back, "field 'informetionLocationBack'", ImageView.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
