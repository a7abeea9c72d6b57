/*
 * Click handler for one filter row: it records the row's adapter position as selectedIndex and
 * passes the filter key and its display name to the adapter's listener, which must be a
 * VideoEditFilterCallback.
 */
package app.binding;

import android.view.View;

import com.ralteto.app.activities.activity.VideoEditFilterCallback;

import app.editor.StringPair;

public class FilterItemClickListener implements View.OnClickListener {
    public final StringPair filter;
    public final FilterAdapter adapter;
    public final int position;

    public FilterItemClickListener(FilterAdapter adapter, int position, StringPair filter) {
        this.adapter = adapter;
        this.position = position;
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = position;
        // position counts the no-filter row as 0, so filter rows start at 1 and the name is read
        // at position - 1.
        if (adapter.listener != null) {
            ((VideoEditFilterCallback) adapter.listener).onFilterSelected(filter.key, adapter.names.get(position - 1));
        }
    }
}
