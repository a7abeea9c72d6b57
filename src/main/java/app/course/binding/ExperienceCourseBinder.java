/*
 * Binds the fragment's experience-course list field to its MyListView when the binder is
 * constructed.
 */
package app.course.binding;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.home.Fragment_KeCheng_TiYan;
import com.ralteto.app.activities.tools.MyListView;

import butterknife.internal.Finder;

public class ExperienceCourseBinder<T extends Fragment_KeCheng_TiYan> implements Unbinder {
	public ExperienceCourseBinder(T target, Finder finder, Object obj) {
		// Throws if the ID is absent or the view is not a MyListView, and the quoted string names
		// the field in that error.
		target.homeKechengTiyanMylist = finder.castView(finder.findRequiredView(obj, R.id.home_kecheng_tiyan_mylist, "field 'homeKechengTiyanMylist'"), R.id.home_kecheng_tiyan_mylist, "field 'homeKechengTiyanMylist'", MyListView.class);
	}
}
