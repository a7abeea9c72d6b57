/*
 * At construction, fetches the view with id fragment_teacher_list from source, casts it to
 * ListView and stores it in the fragment's fragmentTeacherList field.
 */
package app.binding.teacher;

import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.teacher.Fragment_Teacher;

public class TeacherFragmentUnbinder<T extends Fragment_Teacher> implements Unbinder {


    public TeacherFragmentUnbinder(T target, Finder finder, Object source) {
        // If the id is absent or the element is not a ListView, Butter Knife throws
        // IllegalStateException quoting the field string.
        target.fragmentTeacherList = finder.castView(finder.findRequiredView(source, R.id.
                fragment_teacher_list, "field 'fragmentTeacherList'"), R.id
                .fragment_teacher_list,
                "field 'fragmentTeacherList'",
                ListView.class);
    }
}
