/*
 * Binds SelectCityActivity's views: it stores the current-location text and the indexed city list
 * on the activity and routes taps on the relocate row to onViewClicked. The search box and
 * location title are only required to exist. Any missing id or wrong view type throws while the
 * activity binds.
 */
package app.ui.informetion;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.SelectCityActivity;

import me.yokeyword.indexablerv.IndexableLayout;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class SelectCityBinder<T extends SelectCityActivity> extends HeaderBinding<T> {
  public SelectCityBinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    EditText selectCityEdit = finder.castView(
        finder.findRequiredView(source, R.id.select_city_edit, "field 'selectCityEdit'"), R.id.select_city_edit, "field 'selectCityEdit'", EditText.class);
    target.selectCityLocation = finder.castView(
        finder.findRequiredView(source, R.id.select_city_location, "field 'selectCityLocation'"), R.id.select_city_location, "field 'selectCityLocation'", TextView.class);
    // The same view reference is used for the cast and for the listener, so the click goes to the
    // LinearLayout checked by castView.
    View view = finder.findRequiredView(source,
        R.id.select_city_restarlocation, "field 'selectCityRestarlocation' and method 'onViewClicked'");
    LinearLayout selectCityRestarlocation =
        finder.castView(view, R.id.select_city_restarlocation, "field 'selectCityRestarlocation'", LinearLayout.class);
    // Debounced, so a fast double tap on the relocate row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // indexableLayout is stored for the activity to fill with the city list; it must be an
    // IndexableLayout or castView throws.
    target.indexableLayout = finder.castView(
        finder.findRequiredView(source, R.id.indexableLayout, "field 'indexableLayout'"), R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    TextView selectCityLocationTitle = finder.castView(
        finder.findRequiredView(source, R.id.select_city_location_title, "field 'selectCityLocationTitle'"), R.id.select_city_location_title, "field 'selectCityLocationTitle'", TextView.class);
  }
}
