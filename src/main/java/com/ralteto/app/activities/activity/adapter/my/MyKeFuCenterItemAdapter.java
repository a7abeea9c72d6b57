/*
 * Shows a list of ListItem rows, each showing exactly one of two blocks. A total of 1 shows the
 * logo block with the item's label, and any other total shows the user block. The user block's
 * avatar URL is read once from preferences in the constructor and applied to every row, with a
 * default image when it is empty. Rows are reused through ViewHolder, whose fields ButterKnife
 * binds.
 */
package com.ralteto.app.activities.activity.adapter.my;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ruffian.library.widget.RTextView;

import app.data.model.ListItem;
import app.listeners.CommonUtils;
import app.listeners.AppPreferences;

import java.util.ArrayList;

public class MyKeFuCenterItemAdapter extends BaseAdapter {
    /**
     * Rows read directly by getCount and getItem, so the caller's changes show after
     * notifyDataSetChanged.
     */
    public ArrayList<ListItem> items;
    public Activity activity;
    /**
     * User avatar URL, or "" when nothing is stored. A later change in preferences is not seen
     * until the adapter is rebuilt.
     */
    public String url;

    public MyKeFuCenterItemAdapter(Activity activity, ArrayList<ListItem> items) {
        this.activity = activity;
        this.items = items;
        // The preference key name comes from AppPreferences.userHeaderImage.
        String USER_IMAGE = AppPreferences.getInstance().userHeaderImage;
        SharedPreferences preferences = AppPreferences.getInstance().getPrefs(activity);
        url = preferences.getString(USER_IMAGE, "");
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as the view tag. A reused row gets its
        // holder back from that tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_kefu_center_duihua, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ListItem model = items.get(position);
        // Set on every row, including rows where the user block is hidden. An empty URL shows the
        // default avatar instead of leaving the reused row's image.
        if (!CommonUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, holder.itemKefuCenterDuihuaUserheder, MyApplication.imageOptions());
        } else {
            holder.itemKefuCenterDuihuaUserheder.setImageResource(R.mipmap.defout_baby_header);
        }

        // A null item leaves the reused row's blocks and texts as they were.
        if (model != null) {
            // Only a total of exactly 1 picks the logo block, so a total of 0 or 2 shows the user
            // block.
            if (model.total == 1) {
                holder.itemKefuCenterDuihuaKefu.setVisibility(View.VISIBLE);
                holder.itemKefuCenterDuihuaUse.setVisibility(View.GONE);
                holder.itemKefuCenterDuihuaLogoText.setText(model.label);
            } else {
                holder.itemKefuCenterDuihuaKefu.setVisibility(View.GONE);
                holder.itemKefuCenterDuihuaUse.setVisibility(View.VISIBLE);
                holder.itemKefuCenterDuihuaUserText.setText(model.label);
            }
        }
        return convertView;
    }

    /**
     * Holds the views of one row. Each field's id must exist in item_kefu_center_duihua for
     * ButterKnife.bind to fill it.
     */
    public class ViewHolder {
        @BindView(R.id.item_kefu_center_duihua_kefu)
        public LinearLayout itemKefuCenterDuihuaKefu;
        @BindView(R.id.item_kefu_center_duihua_logo)
        public ShapeImageView itemKefuCenterDuihuaLogo;
        @BindView(R.id.item_kefu_center_duihua_logo_text)
        public RTextView itemKefuCenterDuihuaLogoText;
        @BindView(R.id.item_kefu_center_duihua_use)
        public RelativeLayout itemKefuCenterDuihuaUse;
        @BindView(R.id.item_kefu_center_duihua_userheder)
        public ShapeImageView itemKefuCenterDuihuaUserheder;
        @BindView(R.id.item_kefu_center_duihua_user_text)
        public RTextView itemKefuCenterDuihuaUserText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
