/*
 * Holds one row's view type, title and data as passed. sectionIndex starts at -1 and the
 * constructor leaves it there, so callers must set it for entries.
 */
package app.contact.adapter;

/**
 * One row of the indexed list: an index title (viewType Integer.MAX_VALUE - 1), an entry
 * (Integer.MAX_VALUE) or a header row (the header adapter's type). sectionIndex is the entry's
 * position in its adapter's data, -1 for other rows.
 */
public class ListItem<T> {
    public int viewType;
    public String title;
    public T data;
    public int sectionIndex = -1;

    public ListItem(int viewType, String title, T data) {
        this.viewType = viewType;
        this.title = title;
        this.data = data;
    }
}
