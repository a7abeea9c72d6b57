/*
 * Shows a list of city names as grid cells, one TextView each. The adapter keeps the caller's list
 * rather than a copy, so count, item and cell text all read it at call time. getView inflates and
 * binds a cell only when no recycled view is offered. It always resets the text, since a recycled
 * cell still holds an earlier city.
 */
package com.ralteto.app.activities.activity.home.selectcity.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;

import java.util.List;

/**
 * Grid of city names in the city picker's header.
 */
public class CYBChangeCityGridViewAdapter extends BaseAdapter {

    public Activity activity;
    public List<String> cities;

    public CYBChangeCityGridViewAdapter(Activity activity, List<String> cities) {
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the city name itself; the item id is just the position.
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_gridview_cyb_change_city, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.item_gridview_cyb_change_city_tv.setText(cities.get(position));
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.item_gridview_cyb_change_city_tv)
        public TextView item_gridview_cyb_change_city_tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
