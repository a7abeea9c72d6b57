/*
 * Binds a grade-selection row to HomeTeacherSelectGradeAdapter's view holder: a title TextView and
 * a MyGridView. Each is found by a required lookup through Butter Knife's Finder, so a missing or
 * mistyped view throws in the constructor.
 */
package app.binder.teacher;

import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.teacher.HomeTeacherSelectGradeAdapter;
import com.ralteto.app.activities.tools.MyGridView;

import butterknife.internal.Finder;

public class TeacherSelectGradeHolderBinder<T extends HomeTeacherSelectGradeAdapter.ViewHolder> implements Unbinder {
  public TeacherSelectGradeHolderBinder(final T target, Finder finder, Object source) {
    target.itemDialogSelectGradeTitle = finder.castView(finder.findRequiredView(source, R.id.item_dialog_select_grade_title, "field 'itemDialogSelectGradeTitle'"), R.id.item_dialog_select_grade_title, "field 'itemDialogSelectGradeTitle'", TextView.class);
    // The layout must declare MyGridView, or a subclass of it, under this ID, or castView throws.
    target.itemDialogSelectGradeMygrid = finder.castView(finder.findRequiredView(source, R.id.item_dialog_select_grade_mygrid, "field 'itemDialogSelectGradeMygrid'"), R.id.item_dialog_select_grade_mygrid, "field 'itemDialogSelectGradeMygrid'", MyGridView.class);
  }

}
