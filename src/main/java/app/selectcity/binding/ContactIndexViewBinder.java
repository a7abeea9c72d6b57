/*
 * Sets the index row holder's tv field to the required TextView with id tv_index. The binding
 * fails if that view is absent or has another type.
 */
package app.selectcity.binding;

import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.selectcity.adapter.ContactAdapter;

import butterknife.internal.Finder;

public class ContactIndexViewBinder<T extends ContactAdapter.IndexVH> implements Unbinder {
    public ContactIndexViewBinder(T target, Finder finder, Object source) {
        target.tv = finder.castView(finder.findRequiredView(source, R.id.tv_index, "field 'tv'"), R.id.tv_index, "field 'tv'", TextView.class);
    }
}
