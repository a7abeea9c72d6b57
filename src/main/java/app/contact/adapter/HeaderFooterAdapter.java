/*
 * Pairs an index title with a list of data items. The list is kept by reference, so later changes
 * to it show through.
 */
package app.contact.adapter;

import java.util.ArrayList;

/**
 * Rows shown above the entries under one index title, one row per data item.
 */
public class HeaderFooterAdapter<T> {
    public String indexTitle;
    public ArrayList<T> datas;

    public HeaderFooterAdapter(String indexTitle, ArrayList<T> datas) {
        this.indexTitle = indexTitle;
        this.datas = datas;
    }
}
