/*
 * Binds the fragment's featured-course list field to its MyListView when the binder is
 * constructed.
 */
package app.course.binding;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.home.Fragment_KeCheng_JingXuan;
import com.ralteto.app.activities.tools.MyListView;

import butterknife.internal.Finder;

public class FeaturedCourseBinder<T extends Fragment_KeCheng_JingXuan> implements Unbinder {
	public FeaturedCourseBinder(T target, Finder finder, Object obj) {
		// Throws if the ID is missing or the view is not a MyListView, and the quoted string names
		// the field in the error.
		target.homeKechengJingxuanMylist = finder.castView(finder.findRequiredView(obj, R.id.home_kecheng_jingxuan_mylist, "field 'homeKechengJingxuanMylist'"), R.id.home_kecheng_jingxuan_mylist, "field 'homeKechengJingxuanMylist'", MyListView.class);
	}
}
