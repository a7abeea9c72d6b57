/*
 * Binds the views of a DialogSelectGradeAdapter row: the constructor finds a TextView and a
 * MyGridView in the source by resource id and writes them into the holder passed in.
 */
package adapter.bindings.jigou;

import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.jigou.DialogSelectGradeAdapter;
import com.ralteto.app.activities.tools.MyGridView;

public class DialogSelectGradeViewBinder<T extends DialogSelectGradeAdapter.ViewHolder> implements Unbinder {

    // Looks up each required view in the source and assigns it to the holder
    public DialogSelectGradeViewBinder(T holder, butterknife.internal.Finder finder, Object source) {
        // findRequiredView fails with the quoted field name if the id is absent, and castView
        // fails if the view is not a TextView. The holder field is set from another package, so it
        // must stay public.
        holder.itemDialogSelectGradeTitle = finder.castView(finder.findRequiredView(source, R.id.item_dialog_select_grade_title, "field 'itemDialogSelectGradeTitle'"), R.id.item_dialog_select_grade_title, "field 'itemDialogSelectGradeTitle'", TextView.class);
        holder.itemDialogSelectGradeMygrid = finder.castView(finder.findRequiredView(source, R.id.item_dialog_select_grade_mygrid, "field 'itemDialogSelectGradeMygrid'"), R.id.item_dialog_select_grade_mygrid, "field 'itemDialogSelectGradeMygrid'", MyGridView.class);
    }
}
