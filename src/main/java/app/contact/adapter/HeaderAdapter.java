/*
 * Passes the index title and rows straight to HeaderFooterAdapter without adding anything.
 */
package app.contact.adapter;

import java.util.ArrayList;

/**
 * A header of the indexed list.
 */
public class HeaderAdapter<T> extends HeaderFooterAdapter<T> {
    public HeaderAdapter(String indexTitle, ArrayList<T> datas) {
        super(indexTitle, datas);
    }
}
