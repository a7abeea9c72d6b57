/*
 * Binds the one TextView of a FuJinJiGouSelectQuAdapter row, found by id in the source, into the
 * holder's itemHomeSearchNewandhotTitle field.
 */
package adapter.bindings.jigou;

import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.jigou.FuJinJiGouSelectQuAdapter;

public class FuJinJiGouSelectQuViewBinder<T extends FuJinJiGouSelectQuAdapter.ViewHolder> implements Unbinder {

    // Looks up each required view in the source and assigns it to the holder
    public FuJinJiGouSelectQuViewBinder(T holder, butterknife.internal.Finder finder, Object source) {
        // The id appears twice because the lookup and the cast each use it in their failure
        // messages.
        holder.itemHomeSearchNewandhotTitle = finder.castView(finder.findRequiredView(source, R.id.item_home_search_newandhot_title, "field 'itemHomeSearchNewandhotTitle'"), R.id.item_home_search_newandhot_title, "field 'itemHomeSearchNewandhotTitle'", TextView.class);
    }
}
