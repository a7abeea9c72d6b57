/*
 * Binds a teacher-type row to HomeTeachSelectTypeAdapter's view holder: a title text, a plain
 * view, an icon and a RelativeLayout background, all through Butter Knife's Finder in the
 * constructor. Each lookup is required, so a missing ID throws before any later field is set.
 */
package app.binder.teacher;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.teacher.HomeTeachSelectTypeAdapter;

import butterknife.internal.Finder;

public class TeacherTypeHolderBinder<T extends HomeTeachSelectTypeAdapter.ViewHolder> implements Unbinder {
  public TeacherTypeHolderBinder(final T target, Finder finder, Object source) {
    target.itemTeacherTypeTitle = finder.castView(finder.findRequiredView(source, R.id.item_teacher_type_title, "field 'itemTeacherTypeTitle'"), R.id.item_teacher_type_title, "field 'itemTeacherTypeTitle'", TextView.class);
    // Uses findRequiredView without castView, so any View class under this ID is accepted and only
    // its absence fails.
    target.itemTeacherTypeView = finder.findRequiredView(source, R.id.item_teacher_type_view, "field 'itemTeacherTypeView'");
    target.itemTeacherTypeIcon = finder.castView(finder.findRequiredView(source, R.id.item_teacher_type_icon, "field 'itemTeacherTypeIcon'"), R.id.item_teacher_type_icon, "field 'itemTeacherTypeIcon'", ImageView.class);
    target.itemTeacherTypeBack = finder.castView(finder.findRequiredView(source, R.id.item_teacher_type_back, "field 'itemTeacherTypeBack'"), R.id.item_teacher_type_back, "field 'itemTeacherTypeBack'", RelativeLayout.class);
  }

}
