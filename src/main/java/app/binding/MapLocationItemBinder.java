/*
 * Binds one map-location row to MapLocationAdapter's holder. The constructor looks up three views
 * by id in source, the title, address and select views, each through findRequiredView and
 * castView. Only the title is stored on the target, and the other two stay in locals. unbind
 * therefore clears just that one field before dropping the target, and a second unbind throws
 * IllegalStateException.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.MapLocationAdapter;

public class MapLocationItemBinder<T extends MapLocationAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public MapLocationItemBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.maplocationItemTitle = finder.castView(finder.findRequiredView(source, R.id.maplocation_item_title, "field 'maplocationItemTitle'"), R.id.maplocation_item_title, "field 'maplocationItemTitle'", TextView.class);
        TextView addressView = finder.castView(finder.findRequiredView(source, R.id.maplocation_item_address, "field 'maplocationItemAddress'"), R.id.maplocation_item_address, "field 'maplocationItemAddress'", TextView.class);
        ImageView selectView = finder.castView(finder.findRequiredView(source, R.id.maplocation_item_select, "field 'maplocationItemSelect'"), R.id.maplocation_item_select, "field 'maplocationItemSelect'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.maplocationItemTitle = null;

        this.target = null;
    }
}
