package app.binding.teacher;

import android.widget.ListView;

import butterknife.Unbinder;

import c.a.b_2;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.teacher.Fragment_Teacher;

public class TeacherFragmentUnbinder<T extends Fragment_Teacher> implements Unbinder {


    /**
     * The id and the field description each appear twice in this call and must change together
     * when either is renamed.
     */
    public TeacherFragmentUnbinder(T target, b_2 finder, Object source) {
        target.fragmentTeacherList = finder.a(finder.d(source, R.id.
                fragment_teacher_list, "field 'fragmentTeacherList'"), R.id
                .fragment_teacher_list,
                "field 'fragmentTeacherList'",
                ListView.class);
    }
}
