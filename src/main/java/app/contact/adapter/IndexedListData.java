/*
 * Base of BaseListAdapter, holding per instance a fresh observable, the entry list, an untyped
 * slot and an entry click listener. The listener type reaches back into
 * BaseListAdapter.ItemBinderFactory.
 */
package app.contact.adapter;

import app.contact.observer.DataObservable;

import java.util.List;

/**
 * Data of the indexed list. a tells the list's observers of changes: notifyChanged() after b (the
 * entries) is replaced, notifyItemChanged(2) after d (the entry click listener) is set. c holds
 * nothing in this app and is cleared with each new data.
 */
public class IndexedListData<T> {
    public DataObservable a = new DataObservable();
    public List<T> b;
    public Object c;
    public EntryClickListener<T> d;

    /**
     * Hears taps on entries.
     */
    public interface EntryClickListener<T> extends BaseListAdapter.ItemBinderFactory<T> {
    }
}
