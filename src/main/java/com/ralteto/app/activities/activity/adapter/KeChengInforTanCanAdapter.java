/*
 * Lists one set meal's remark lines, one TextView row per array element, in array order. Rows are
 * recycled through a ViewHolder kept in the view tag, so each getView call only replaces the text.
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

/**
 * The remark lines of one set meal in the course package dialog, one text per line.
 */
public class KeChengInforTanCanAdapter extends BaseAdapter {

    public Context context;
    public String[] remarks;

    public KeChengInforTanCanAdapter(Context context, String[] remarks) {
        this.context = context;
        this.remarks = remarks;
    }

    @Override
    public int getCount() {
        // The row count is the array length, so a null array throws here and an empty one shows no
        // rows.
        return remarks.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the remark string for the row, which may be null.
        return remarks[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_kecheng_infor_taocan, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // A null element gives the row empty text.
        vh.itemKechengInforTaocanText.setText(remarks[position]);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.item_kecheng_infor_taocan_text)
        public TextView itemKechengInforTaocanText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
