/*
 * Feeds the list of institutions shown with the map from JSON objects and titles each row with the
 * entry's name. Rows are reused through a ViewHolder kept in the view tag, and each getView call
 * only rewrites the title.
 */
package com.ralteto.app.activities.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * List of institutions on the map, by "name".
 */
public class MapLocationAdapter extends BaseAdapter {

    public Context context;
    /**
     * The list is held by reference, so the caller's later changes show after a refresh.
     */
    public ArrayList<JSONObject> items;

    public MapLocationAdapter(Context context, ArrayList<JSONObject> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_maplocation, null);
            // This holder has no binding constructor, so ButterKnife.bind is called here, once per
            // inflated row, before the holder is stored in the tag.
            vh = new ViewHolder();
            ButterKnife.bind(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Entries must be non-null, and a missing name key shows as an empty string.
        vh.maplocationItemTitle.setText(items.get(position).optString("name"));
        return convertView;
    }

    /**
     * Holds the title view of one map location row, filled by its ViewBinder.
     */
    public class ViewHolder {
        @BindView(R.id.maplocation_item_title)
        public TextView maplocationItemTitle;
    }
}
