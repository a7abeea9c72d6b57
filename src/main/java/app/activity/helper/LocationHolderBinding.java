/*
 * Binds the four views of a location list row to the row holder's fields. A missing view or a view
 * of the wrong type makes the constructor throw, so the row layout must contain all four ids.
 */
package app.activity.helper;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.LocationListAdapter;

public class LocationHolderBinding<T extends LocationListAdapter.Holder> implements Unbinder {
    /**
     * Each lookup is followed by a cast to the expected widget type.
     */
    public LocationHolderBinding(T target, Finder finder, Object source) {
        target.tvAdress = finder.castView(finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'"), R.id.tv_adress, "field 'tvAdress'", TextView.class);
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivSelect = finder.castView(finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'"), R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.rlItemBack = finder.castView(finder.findRequiredView(source, R.id.rl_item_back, "field 'rlItemBack'"), R.id.rl_item_back, "field 'rlItemBack'", RelativeLayout.class);
    }

}
