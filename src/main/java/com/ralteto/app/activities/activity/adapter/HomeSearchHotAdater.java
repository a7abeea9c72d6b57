/*
 * Feeds a grid straight from the server's JSONArray of hot searches and shows each element's
 * keyword field. Cells are reused through a ViewHolder stored as the view tag, so binding happens
 * once per inflated cell.
 */
package com.ralteto.app.activities.activity.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Grid of hot search keywords, one "keyword" of the server's array per cell.
 */
public class HomeSearchHotAdater extends BaseAdapter {

    public Activity activity;
    public JSONArray hotArray;

    public HomeSearchHotAdater(Activity activity, JSONArray hotArray) {
        this.activity = activity;
        this.hotArray = hotArray;
    }

    @Override
    public int getCount() {
        // The array is held by reference, so the cell count follows its current length each time
        // the grid asks.
        return hotArray.length();
    }

    @Override
    public Object getItem(int position) {
        // opt returns null, without throwing, for an index outside the array.
        return hotArray.opt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new cell is inflated and bound only when the grid has no view to recycle; otherwise
        // the holder comes back from the tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_home_search_newandhot, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // optJSONObject gives null for a missing element or one that is not an object, such as a
        // bare string, and such a slot shows as an empty cell.
        JSONObject item = hotArray.optJSONObject(position);
        vh.itemHomeSearchNewandhotTitle.setText(item != null ? item.optString("keyword") : "");
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.item_home_search_newandhot_title)
        public TextView itemHomeSearchNewandhotTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
