/*
 * Feeds the home tab's category grid from a caller-owned list of JSON objects and fills each
 * item_home_kecheng_type cell with the entry's name. Cells are recycled through a ViewHolder in
 * the view tag, so each layout is inflated and bound once.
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
 * Grid of the home tab's interest categories, one "name" per cell.
 */
public class HomeXingQuAdapter extends BaseAdapter {

    public Context context;
    /**
     * Held by reference, so changes the caller makes to this list show after the adapter is
     * refreshed.
     */
    public ArrayList<JSONObject> categories;

    public HomeXingQuAdapter(Context context, ArrayList<JSONObject> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Unlike the search grids, this one uses the category cell layout.
            convertView = View.inflate(context, R.layout.item_home_kecheng_type, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Every entry must be non-null, since optString is called on it directly; a missing name
        // key shows as an empty string.
        vh.itemKechengTypeTitle.setText(categories.get(position).optString("name"));
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.item_kecheng_type_title)
        public TextView itemKechengTypeTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
