/*
 * Feeds a grid of institution types from a caller-owned list of JSON objects and recycles cells
 * through a ViewHolder kept in each view's tag. getView shows each object's name and gives the
 * cell at selectedPosition a highlight colour. A caller that changes selectedPosition sees the new
 * colour only once getView runs again, for example after notifyDataSetChanged.
 */
package com.ralteto.app.activities.activity.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Grid of institution types by "name". The cell at selectedPosition is highlighted; -1 marks none.
 */
public class FuJinJiGouSelectAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<JSONObject> types;
    /**
     * This is compared only with the row position and never checked against the list size, so an
     * out-of-range value highlights nothing.
     */
    public int selectedPosition = -1;

    public FuJinJiGouSelectAdapter(Activity activity, ArrayList<JSONObject> types) {
        this.activity = activity;
        this.types = types;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so items added by the caller appear after a refresh; a
        // null list throws here.
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A recycled cell already carries its bound ViewHolder in the tag, so inflation and
        // ButterKnife binding run once per cell, not once per row.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_home_search_newandhot, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        JSONObject item = types.get(position);
        // A null entry shows an empty title, and a missing name key gives optString's empty
        // string.
        vh.itemHomeSearchNewandhotTitle.setText(item != null ? item.optString("name") : "");
        // The colour is set on every call, not only for the selected row, because a recycled cell
        // may still carry the highlight from the position it showed before.
        vh.itemHomeSearchNewandhotTitle.setTextColor(ContextCompat.getColor(activity,
                position == selectedPosition ? R.color.select_city_right : R.color.foot_normal));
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
