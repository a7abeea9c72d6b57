/*
 * Binds the single text view of a grade grid cell to TeachSelectGradeGridAdapter's view holder,
 * and throws through the Finder if the layout lacks that ID or has a non-TextView there.
 */
package app.binder.teacher;

import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.teacher.TeachSelectGradeGridAdapter;

import butterknife.internal.Finder;

public class TeachSelectGradeGridHolderBinder<T extends TeachSelectGradeGridAdapter.ViewHolder> implements Unbinder {
  public TeachSelectGradeGridHolderBinder(final T target, Finder finder, Object source) {
    target.itemSelectGradeMygridText = finder.castView(finder.findRequiredView(source, R.id.item_select_grade_mygrid_text, "field 'itemSelectGradeMygridText'"), R.id.item_select_grade_mygrid_text, "field 'itemSelectGradeMygridText'", TextView.class);
  }

}
