/*
 * Adds no state or behaviour to IndexedListData. It only groups the callback interfaces the row
 * adapter uses, split by short or long tap and by whether an index title or an entry was hit.
 */
package app.contact.adapter;

import android.view.View;

/**
 * Adapter of the indexed list's entries, subclassed by the screen's adapter. The listener types
 * are the ones the list's row adapter calls.
 */
public class BaseListAdapter<T> extends IndexedListData<T> {

    /**
     * Hears taps on index titles.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position, String title);
    }

    /**
     * Hears taps on entries; the row adapter hands the tap to the screen's implementation.
     */
    public interface ItemBinderFactory<T> {
    }

    /**
     * Hears long taps on index titles.
     */
    public interface ItemLongClickListener {
        boolean onItemLongClick(View view, int position, String title);
    }

    /**
     * Hears long taps on entries.
     */
    public interface HeaderLongClickListener<T> {
        boolean onHeaderLongClick(View view, int sectionIndex, int position, T data);
    }
}
