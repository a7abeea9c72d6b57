/*
 * Feeds a grid from a plain array of recent keywords, one cell per array slot. Cells are reused
 * through a ViewHolder kept in the view tag, and each getView call only rewrites the title text.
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

/**
 * Grid of recent search keywords. A null slot shows an empty cell.
 */
public class HomeSearchNewAdapter extends BaseAdapter {

    public Activity activity;
    public String[] keywords;

    public HomeSearchNewAdapter(Activity activity, String[] keywords) {
        this.activity = activity;
        this.keywords = keywords;
    }

    @Override
    public int getCount() {
        // Null slots still count, so an array of length 10 holding 3 keywords yields 10 cells, 7
        // of them blank; a null array throws here.
        return keywords.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw slot, which may be null.
        return keywords[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Inflation and ButterKnife binding happen only for a fresh cell, and a recycled one
        // reuses the holder from its tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_home_search_newandhot, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.itemHomeSearchNewandhotTitle.setText(keywords[position] != null ? keywords[position] : "");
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
