/*
 * Fills ListView rows with course reviews held as JSON objects: avatar, nickname, date, text and
 * star score. getView reuses a recycled row's holder from the view tag, or inflates the row layout
 * and binds a new ViewHolder through ButterKnife. It then clears the nickname, time, content and
 * stars before filling them from the item. A field the item lacks therefore shows blank instead of
 * the previous row's value. The list given to the constructor is stored as is and read on every
 * call.
 */
package com.ralteto.app.activities.activity.adapter.infordialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.RatingBarView;
import com.ralteto.app.activities.tools.ShapeImageView;

import app.listeners.CommonUtils;
import util.log.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 课程评论适配器
 */
public class KCInforPinglunAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<JSONObject> items;

    public KCInforPinglunAdapter(Context context, ArrayList<JSONObject> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null; the constructor stores it without a check.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, not values taken from the JSON item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and bound;
        // otherwise the holder saved in its tag is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_kcinfor_pinglun, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder so the else branch can recover the bound views without
            // another lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JSONObject item = items.get(position);
        // Reset before filling, because a recycled row still shows the last item's text and
        // rating.
        holder.dialogInformetionPinglunNike.setText("");
        holder.dialogInformetionPinglunTime.setText("");
        holder.dialogInformetionPinglunContent.setText("");
        holder.dialogInformetionPinglunStart.setStar(0f);
        if (item != null) {
            String imageUrl = item.optString("imageUrl");//头像
            if (!CommonUtils.isEmpty(imageUrl)) {
                ImageLoader.getInstance().displayImage(imageUrl, holder.dialogInformetionPinglunHeader, MyApplication.imageOptions());
            } else {
                // displayImage is called even without a URL, so the header view is reassigned for
                // every row, not only rows that have an avatar.
                ImageLoader.getInstance().displayImage(null, holder.dialogInformetionPinglunHeader, MyApplication.imageOptions());
            }
            String nike = item.optString("name");//昵称
            if (!CommonUtils.isEmpty(nike)) {
                holder.dialogInformetionPinglunNike.setText(nike);
            }
            String time = item.optString("createTime");//评论时间
            if (!CommonUtils.isEmpty(time)) {
                String date = CommonUtils.getInstance().timestampToDate(time);
                if (!CommonUtils.isEmpty(date)) {
                    // Strings longer than 10 characters go through LogUtils.cut after conversion;
                    // KeChengInforJuanAdapter applies the cut before converting instead.
                    if (date.length() > 10) {
                        date = LogUtils.cut(date, -3, 0);
                    }
                    // Only the text before the first space is shown. split never returns null or
                    // an empty array here, so split1[0] always exists.
                    String[] split1 = date.split(" ");
                    if (split1 != null && split1.length > 0) {
                        holder.dialogInformetionPinglunTime.setText(split1[0]);
                    }
                }
            }
            String content = item.optString("content");//评论内容
            if (!CommonUtils.isEmpty(content)) {
                holder.dialogInformetionPinglunContent.setText(content);
            }
            String star = item.optString("score");//评分
            if (!CommonUtils.isEmpty(star)) {
                // A score that is not a number makes Float.valueOf throw NumberFormatException out
                // of getView; nothing here catches it.
                float star1 = Float.valueOf(star);
                holder.dialogInformetionPinglunStart.setStar(star1);
            }
        }
        // Done on every row, whether or not the item is null, so the rating is only displayed and
        // cannot be changed by tapping.
        holder.dialogInformetionPinglunStart.setClickable(false);
        return convertView;
    }

    /**
     * Views of one row, injected by ButterKnife from the ids in item_kcinfor_pinglun.
     */
    public class ViewHolder {
        @BindView(R.id.dialog_informetion_pinglun_header)
        public ShapeImageView dialogInformetionPinglunHeader;
        @BindView(R.id.dialog_informetion_pinglun_nike)
        public TextView dialogInformetionPinglunNike;
        @BindView(R.id.dialog_informetion_pinglun_time)
        public TextView dialogInformetionPinglunTime;
        @BindView(R.id.dialog_informetion_pinglun_start)
        public RatingBarView dialogInformetionPinglunStart;
        @BindView(R.id.dialog_informetion_pinglun_content)
        public TextView dialogInformetionPinglunContent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
