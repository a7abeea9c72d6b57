package adapter.bindings.jigou;

import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.jigou.SelectGradeListAdapter;

/**
 * Binds a SelectGradeListAdapter row holder with a single text view.
 */
public class SelectGradeListViewBinder<T extends SelectGradeListAdapter.ViewHolder> implements Unbinder {

    // Looks up each required view in the source and assigns it to the holder
    public SelectGradeListViewBinder(T holder, butterknife.internal.Finder finder, Object source) {
        // The id, quoted label and holder field share one name. Renaming one means changing all
        // three.
        holder.itemSelectGradeMygridText = finder.castView(finder.findRequiredView(source, R.id.item_select_grade_mygrid_text, "field 'itemSelectGradeMygridText'"), R.id.item_select_grade_mygrid_text, "field 'itemSelectGradeMygridText'", TextView.class);
    }
}
