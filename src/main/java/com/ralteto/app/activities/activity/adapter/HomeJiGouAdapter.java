/*
 * Renders institution rows for a list from JSON objects, reusing the item_search_jigou row layout,
 * and opens the institution detail screen on tap. getView builds or recycles the row view, reaches
 * its children through the ViewHolder kept in the view's tag, and rebinds the fields from the item
 * at that position. Distance is always shown as a bare kilometer number, without setting any unit
 * text. The list passed to the constructor is kept by reference and read on every getCount and
 * getView call.
 */
package com.ralteto.app.activities.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ruffian.library.widget.RTextView;

import app.listeners.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeJiGouAdapter extends BaseAdapter {

    public Context context;
    /**
     * The caller's list, not copied. Null elements give rows that are left unbound.
     */
    public ArrayList<JSONObject> items;

    public HomeJiGouAdapter(Context context, ArrayList<JSONObject> items) {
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
        // Positions double as ids, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and view lookup happen only for a new row; recycled rows get their holder back
        // from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_jigou, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final JSONObject jsonObject = items.get(position);

        if (jsonObject != null) {
            String name = jsonObject.optString("name");
            if (!CommonUtils.isEmpty(name)) {
                viewHolder.searchJigouTitle.setText(name);
            }

            // Visibility is set either way so that recycled rows drop an earlier badge. An absent
            // flag reads as false.
            boolean isCertified = jsonObject.optBoolean("isCertified");
            if (isCertified) {
                viewHolder.searchJigouRenzheng.setVisibility(View.VISIBLE);
            } else {
                viewHolder.searchJigouRenzheng.setVisibility(View.GONE);
            }

            String logoImg = jsonObject.optString("logoImg");
            if (!CommonUtils.isEmpty(logoImg)) {
                ImageLoader.getInstance().displayImage(logoImg, viewHolder.searchJigouImage, MyApplication.getImageOptions());
            }

            String score = jsonObject.optString("score");
            if (!CommonUtils.isEmpty(score)) {
                viewHolder.searchJigouStart.setText(score);
            }

            // For example, "Music,Dance" is displayed as "教育范围：Music/Dance".
            String categoryNames = jsonObject.optString("categoryNames");
            if (!CommonUtils.isEmpty(categoryNames)) {
                if (categoryNames.contains(",")) {
                    categoryNames = categoryNames.replace(",", "/");
                }
                viewHolder.searchJigouJiaoyu.setText("教育范围：" + categoryNames);
            }

            // The value is treated as meters and divided by 1000 with two decimals, e.g. "850"
            // shows "0.85" and "12" shows "0.01". A non-numeric string throws
            // NumberFormatException.
            String distance = jsonObject.optString("distance");
            if (!CommonUtils.isEmpty(distance)) {
                double num = Double.valueOf(distance) / 1000;
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                String format = df.format(num);//返回的是String类型
                viewHolder.searchJigouKm.setText(format);
            }

            JSONArray labels = jsonObject.optJSONArray("labels");
            // Clearing on every bind keeps chips from a recycled row off an item that has no
            // labels.
            viewHolder.searchJigouBiaoqian.removeAllViews();
            if (labels != null && labels.length() > 0) {
                viewHolder.searchJigouBiaoqian.removeAllViews();
                // One chip is added per element, even when that element's name is empty.
                for (int i = 0; i < labels.length(); i++) {
                    View view = View.inflate(context, R.layout.item_search_kecheng_biaoqian, null);
                    RTextView itemmBiaoqianText = view.findViewById(R.id.item__biaoqian_text);

                    JSONObject jsonObject1 = (JSONObject) labels.opt(i);
                    if (jsonObject1 != null) {

                        String name1 = jsonObject1.optString("name");
                        if (!CommonUtils.isEmpty(name1)) {
                            itemmBiaoqianText.setText(name1);
                        }
                    }
                    viewHolder.searchJigouBiaoqian.addView(view);
                }
            }

            // The listener is replaced on each bind and closes over this row's JSONObject, so the
            // detail screen gets the id of the shown item. Nothing starts when the id is empty.
            viewHolder.itemSearchJigouBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = jsonObject.optString("id");
                    if (!CommonUtils.isEmpty(id)) {
                        Intent intent = new Intent(context, JiGouInformetionActivity.class);
                        intent.putExtra("id", id);
                        context.startActivity(intent);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * The constructor's ButterKnife.bind fills these fields from the row view by id. There is no
     * unit text field here, unlike the holder of the other institution adapter.
     */
    public class ViewHolder {
        @BindView(R.id.search_jigou_image)
        public ShapeImageView searchJigouImage;
        @BindView(R.id.search_jigou_renzheng)
        public ImageView searchJigouRenzheng;
        @BindView(R.id.search_jigou_title)
        public TextView searchJigouTitle;
        @BindView(R.id.search_jigou_start)
        public TextView searchJigouStart;
        @BindView(R.id.search_jigou_jiaoyu)
        public TextView searchJigouJiaoyu;
        @BindView(R.id.search_jigou_km)
        public TextView searchJigouKm;
        @BindView(R.id.search_jigou_biaoqian)
        public LinearLayout searchJigouBiaoqian;
        @BindView(R.id.item_search_jigou_back)
        public LinearLayout itemSearchJigouBack;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
