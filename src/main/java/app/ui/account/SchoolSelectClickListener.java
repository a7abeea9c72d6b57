/*
 * Handles taps on the school list by rewriting the activity's checkedStates flags in place so that
 * no index but the tapped one stays true, then has the adapter redraw its rows.
 */
package app.ui.account;

import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.adapter.my.MyZhangHuSelectSchoolAdapter;

/**
 * Keeps the activity's checkedStates list in step with the tapped row of the school list.
 */
public class SchoolSelectClickListener implements AdapterView.OnItemClickListener {
    /**
     * Gives access to the activity whose checkedStates list this listener rewrites.
     */
    public final SchoolListCallback owner;
    public final MyZhangHuSelectSchoolAdapter schoolAdapter;

    public SchoolSelectClickListener(SchoolListCallback owner, MyZhangHuSelectSchoolAdapter schoolAdapter) {
        this.owner = owner;
        this.schoolAdapter = schoolAdapter;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Only the clicked entry stays selected
        for (int i = 0; i < owner.activity.checkedStates.size(); i++) {
            // Removing and re-adding at the same index swaps one value without changing the list
            // size, so the loop bound stays fixed; with 3 entries and a tap on row 1 the list
            // becomes false, true, false.
            owner.activity.checkedStates.remove(i);
            if (i == position) {
                owner.activity.checkedStates.add(i, true);
            } else {
                owner.activity.checkedStates.add(i, false);
            }
        }
        // Redraws the rows so they show the new flags.
        schoolAdapter.notifyDataSetChanged();
    }
}
