/*
 * Narrows FilterAdapter's selection listener into a callback that receives both the filter key and
 * its display name.
 */
package com.ralteto.app.activities.activity;

import app.binding.FilterAdapter;

/**
 * The edit screen's filter choice: the filter's key (its folder under assets/filters, null for
 * none) and its display name.
 */
public interface VideoEditFilterCallback extends FilterAdapter.OnFilterSelectListener {
    void onFilterSelected(String key, String name);
}
