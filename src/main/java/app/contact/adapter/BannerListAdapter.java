/*
 * Extends HeaderAdapter with an extra suspensionTitle string, and passes the index title and data
 * rows up to HeaderFooterAdapter unchanged.
 */
package app.contact.adapter;

import java.util.ArrayList;

/**
 * A header of the indexed list with its own index title; the floating title is not used.
 */
public class BannerListAdapter<T> extends HeaderAdapter<T> {
    public String suspensionTitle;

    public BannerListAdapter(String indexTitle, String suspensionTitle, ArrayList<T> datas) {
        super(indexTitle, datas);
        this.suspensionTitle = suspensionTitle;
    }
}
