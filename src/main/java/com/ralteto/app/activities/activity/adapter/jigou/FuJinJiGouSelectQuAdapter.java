/*
 * Feeds the area grid from a caller-owned list of JSON objects, shows each areaName and gives the
 * cell at selectedPosition a highlight colour. Cells are recycled through a ViewHolder stored in
 * the view tag. After a caller changes selectedPosition, the colours update only when getView runs
 * again, for example after notifyDataSetChanged.
 */
package com.ralteto.app.activities.activity.adapter.jigou;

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
 * Grid of areas by "areaName". The cell at selectedPosition is highlighted; -1 marks none.
 */
public class FuJinJiGouSelectQuAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<JSONObject> areas;
    /**
     * Compared only with the row position, so a value outside the list, including -1, highlights
     * no cell.
     */
    public int selectedPosition = -1;

    public FuJinJiGouSelectQuAdapter(Activity activity, ArrayList<JSONObject> areas) {
        this.activity = activity;
        this.areas = areas;
    }

    @Override
    public int getCount() {
        // The list is held by reference, and a null list throws here.
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Inflation and binding run once per fresh cell, and recycled cells fetch their holder
        // from the tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_home_search_newandhot, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        JSONObject item = areas.get(position);
        // A null entry shows an empty title, and a missing areaName key gives optString's empty
        // string.
        vh.itemHomeSearchNewandhotTitle.setText(item != null ? item.optString("areaName") : "");
        // Both colours are applied on every call, because a recycled cell may still show the
        // highlight from its earlier position.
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
