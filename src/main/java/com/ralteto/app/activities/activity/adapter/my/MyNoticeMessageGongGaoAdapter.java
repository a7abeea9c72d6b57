/*
 * Supplies a list with exactly one row, inflated from item_notice_gonggao, with no data behind it.
 * getView inflates and binds the row only when the list offers no recycled view. A recycled view
 * is returned unchanged, since nothing in the row varies by position.
 */
package com.ralteto.app.activities.activity.adapter.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;

/**
 * The announcement list of the messages screen: one announcement row. It has no data item; its texts are the row layout's own.
 */
public class MyNoticeMessageGongGaoAdapter extends BaseAdapter {

    public Context context;

    public MyNoticeMessageGongGaoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Always one row, whatever position or data exist.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // No backing item exists, so every position yields null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_notice_gonggao, null);
            viewHolder = new ViewHolder(view);
            // The tag keeps the holder with the row for later reuse.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.item_notice_gonggao_image)
        public ImageView itemNoticeGonggaoImage;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
