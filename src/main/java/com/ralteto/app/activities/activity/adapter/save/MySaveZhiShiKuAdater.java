/*
 * Fills a list of saved topics from JSONObject records, reusing a ViewHolder kept in each row's
 * tag. Each bind sets the title, the view count and the topic picture, and clears a view when its
 * value is empty. The three reads share one try block, so a missing key stops the fields after it
 * from being set for that row.
 */
package com.ralteto.app.activities.activity.adapter.save;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;

import app.listeners.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:我的收藏专题
 */

public class MySaveZhiShiKuAdater extends BaseAdapter {
    /**
     * The Activity serves as the Context for inflating rows.
     */
    public Activity context;
    /**
     * Backing records, one per row, read by getCount and getView through the kept reference.
     */
    public ArrayList<JSONObject> items;

    public MySaveZhiShiKuAdater(Activity context, ArrayList<JSONObject> items) {
        this.context = context;
        this.items = items;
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
        // The row position doubles as the id, so an id names a place in the list, not a particular
        // record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A new row is inflated and bound once, and the holder is kept in its tag so recycled
            // rows skip inflation.
            convertView = View.inflate(context, R.layout.item_zhishiku, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JSONObject object = items.get(position);
        if (object != null) {
            try {
                String title = object.getString("title");
                if (!CommonUtils.isEmpty(title)) {
                    holder.zhishikuTitle.setText(title);
                } else {
                    holder.zhishikuTitle.setText("");
                }
                String viewCount = object.getString("viewCount");
                if (!CommonUtils.isEmpty(viewCount)) {
                    // The count gets a suffix, e.g. "120" is shown as "120人浏览".
                    holder.zhishikuLook.setText(viewCount + "人浏览");
                } else {
                    holder.zhishikuLook.setText("");
                }
                String topicPic = object.getString("topicPic");
                if (!CommonUtils.isEmpty(topicPic)) {
                    ImageLoader.getInstance().displayImage(topicPic, holder.zhishikuImage, MyApplication.imageOptions());
                } else {
                    // Cancelling the loader's pending request stops an earlier record's image from
                    // landing in this recycled row. Setting a null drawable then leaves the image
                    // empty.
                    ImageLoader.getInstance().cancelDisplayTask(holder.zhishikuImage);
                    holder.zhishikuImage.setImageDrawable(null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.item_zhishiku_image)
        public ImageView zhishikuImage;
        @BindView(R.id.item_zhishiku_look)
        public TextView zhishikuLook;
        @BindView(R.id.item_zhishiku_title)
        public TextView zhishikuTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
