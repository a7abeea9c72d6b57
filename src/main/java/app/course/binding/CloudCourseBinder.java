/*
 * Binds the fragment's course list field to its MyListView as soon as the binder is constructed.
 */
package app.course.binding;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.home.Fragment_KeCheng_Yun;
import com.ralteto.app.activities.tools.MyListView;

import butterknife.internal.Finder;

public class CloudCourseBinder<T extends Fragment_KeCheng_Yun> implements Unbinder {
	public CloudCourseBinder(T target, Finder finder, Object obj) {
		// Throws if the ID is missing or the view is not a MyListView, and the quoted string names
		// the field in that error.
		target.homeKechengYunMylist = finder.castView(finder.findRequiredView(obj, R.id.home_kecheng_yun_mylist, "field 'homeKechengYunMylist'"), R.id.home_kecheng_yun_mylist, "field 'homeKechengYunMylist'", MyListView.class);
	}
}
