package com.ralteto.app.activities.activity.adapter;

import android.widget.TextView;

import butterknife.BindView;

/**
 * Holds the title view of one map location row, filled by its ViewBinder.
 */
public class MapLocationAdapter$ViewHolder {
    @BindView
    public TextView maplocationItemTitle;
}
