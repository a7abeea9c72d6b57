/*
 * Assigns the contact row holder's tvName and tvMobile from the TextViews found by id in source.
 * Both views are required, and each must be a TextView.
 */
package app.selectcity.binding;

import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.selectcity.adapter.ContactAdapter;

import butterknife.internal.Finder;

public class ContactContentViewBinder<T extends ContactAdapter.ContentVH> implements Unbinder {
    public ContactContentViewBinder(T target, Finder finder, Object source) {
        // The name is bound first. If it fails, tvMobile is never looked up.
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMobile = finder.castView(finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    }
}
