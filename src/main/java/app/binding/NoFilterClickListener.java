/*
 * Click handler for the no-filter row: it marks row 0 selected and reports a null key with a fixed
 * label to the listener, which must be a VideoEditFilterCallback.
 */
package app.binding;

import android.view.View;

import com.ralteto.app.activities.activity.VideoEditFilterCallback;

public class NoFilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;

    public NoFilterClickListener(FilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = 0;
        if (adapter.listener != null) {
            ((VideoEditFilterCallback) adapter.listener).onFilterSelected(null, "无");
        }
    }
}
