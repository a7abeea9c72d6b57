/*
 * Renders the share panel straight from two static arrays in CommonUtils, so the adapter holds no
 * data of its own. The count follows shareNames, and each cell reads the icon and the name at the
 * same index. Cell views are recycled through a tagged ViewHolder.
 */
package com.ralteto.app.activities.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;

import app.listeners.CommonUtils;

/**
 * Grid of the share panel: one cell per target of CommonUtils.shareNames/shareIcons, in that
 * order (Sina, QQ, Qzone, WeChat, Moments), which the share click listeners read by position.
 */
public class ShareGridAdapter extends BaseAdapter {

    public Context context;

    public ShareGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // shareIcons must be at least as long as shareNames, or getView throws
        // ArrayIndexOutOfBoundsException for the positions past its end.
        return CommonUtils.shareNames.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the target's name, while clicks are mapped to targets by position, so
        // reordering either array changes which target a cell opens.
        return CommonUtils.shareNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // A fresh cell is inflated and bound once, and recycled cells reuse the holder from
            // the tag.
            convertView = View.inflate(context, R.layout.item_share_grid, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Each entry of shareIcons is used as a drawable resource id.
        vh.itmeShareImage.setImageResource(CommonUtils.shareIcons[position]);
        vh.imteShareTitle.setText(CommonUtils.shareNames[position]);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.itme_share_image)
        public ImageView itmeShareImage;
        @BindView(R.id.imte_share_title)
        public TextView imteShareTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
