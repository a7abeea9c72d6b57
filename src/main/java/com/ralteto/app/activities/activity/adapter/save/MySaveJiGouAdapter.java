/*
 * Fills a list of saved organisations from a list of JSONObject records. getView reuses a
 * ViewHolder kept in each row's tag and reads name, logoImg, categoryNames, score and
 * backstageLabels with getString/getJSONArray. A key that is missing, or whose value is the text
 * "null", leaves that view untouched. The label container is emptied and refilled with one
 * inflated tag view per usable label name. Tapping the row opens JiGouInformetionActivity with the
 * record's "id" extra.
 */
package com.ralteto.app.activities.activity.adapter.save;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RTextView;

import app.listeners.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:我的收藏机构
 */

public class MySaveJiGouAdapter extends BaseAdapter {
    public Context context;
    /**
     * Backing records, one per row; the constructor keeps the caller's list reference, so changes
     * the caller makes are seen by the next getCount and getView.
     */
    public ArrayList<JSONObject> items;

    public MySaveJiGouAdapter(Context context, ArrayList<JSONObject> items) {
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
        // A new row is inflated and bound once, and the holder is stored in its tag so recycled
        // rows skip inflation and ButterKnife lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_jigou, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Log.e("savejigou", "获得recorde=" + items);
        JSONObject jsonObject = items.get(position);

        Log.e("savejigou", "获得recorde="+jsonObject);
        if (jsonObject != null) {
            String name = null;
            try {
                // getString throws JSONException when the key is absent; the catch leaves name
                // null, so the title is not set.
                name = jsonObject.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("savejigou", "获得name=" + name);
            // A JSON null comes back from getString as the text "null", which this check filters
            // out along with a missing key.
            if (name != null && !name.equals("null")) {
                holder.searchJigouTitle.setText(name);
            }
            String logoImg = null;
            try {
                logoImg = jsonObject.getString("logoImg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("savejigou", "获得logoImg=" + logoImg);
            if (logoImg != null && !logoImg.equals("null")) {
                ImageLoader.getInstance().displayImage(logoImg, holder.searchJigouImage, MyApplication.imageOptions());
            }
            String categoryNames = null;
            try {
                categoryNames = jsonObject.getString("categoryNames");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("savejigou", "获得categoryNames=" + categoryNames);
            if (categoryNames != null && !categoryNames.equals("null")) {
                String stringtemp = null;
                // Commas become slashes for display, e.g. "Art,Music" is shown as
                // "教育范围：Art/Music".
                if (categoryNames.contains(",")) {
                    stringtemp = categoryNames.replace(",", "/");
                } else {
                    stringtemp = categoryNames;
                }
                holder.searchJigouJiaoyu.setText("教育范围：" + stringtemp);
            }
            String score = null;
            try {
                score = jsonObject.getString("score");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("savejigou", "获得score=" + score);
            if (score != null && !score.equals("null")) {
                // The score text is parsed and shown as a float, so "4" displays as "4.0" and
                // "4.5" stays "4.5".
                Float temp = Float.valueOf(score);
                holder.searchJigouStart.setText(temp + "");
            }
            JSONArray label = null;
            try {
                label = jsonObject.getJSONArray("backstageLabels");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("savejigou", "获得backstageLabels="+label);
            // Emptying the container first stops a recycled row from keeping tag views added for
            // an earlier record.
            holder.searchJigouBiaoqian.removeAllViews();
            if (label != null && label.length() > 0) {
                holder.searchJigouBiaoqian.removeAllViews();
                for (int i = 0; i < label.length(); i++) {
                    // A fresh tag view is inflated for every label, but it is added only when the
                    // label has a usable "name".
                    View viewbiaoqian = View.inflate(context, R.layout.item_search_kecheng_biaoqian, null);
                    RTextView biaoqian = (RTextView) viewbiaoqian.findViewById(R.id.item__biaoqian_text);
                    JSONObject jsonObjectB = null;
                    try {
                        jsonObjectB = (JSONObject) label.get(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObjectB != null) {
                        String nameB = null;
                        try {
                            nameB = jsonObjectB.getString("name");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (nameB != null && !nameB.equals("null")) {
                            biaoqian.setText(nameB);
                            holder.searchJigouBiaoqian.addView(viewbiaoqian);
                        }
                    }

                }
            }
            // The listener is replaced on every bind, so a tap always uses the record captured for
            // this position; optString returns an empty string for a missing id, and then nothing
            // opens.
            holder.itemSearchJigouBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
     * Holds the row's subviews; the fields are filled by ButterKnife through
     * MySaveJiGouAdapter$ViewHolder_ViewBinder.
     */
    public class ViewHolder {
        @BindView(R.id.search_jigou_image)
        public ShapeImageView searchJigouImage;
        @BindView(R.id.search_jigou_title)
        public TextView searchJigouTitle;
        @BindView(R.id.search_jigou_start)
        public TextView searchJigouStart;
        @BindView(R.id.search_jigou_jiaoyu)
        public TextView searchJigouJiaoyu;
        @BindView(R.id.search_jigou_biaoqian)
        public LinearLayout searchJigouBiaoqian;
        @BindView(R.id.item_search_jigou_back)
        public LinearLayout itemSearchJigouBack;

        public ViewHolder(View view) {
            // Looks up each @BindView id inside the given row view and assigns it to the matching
            // field.
            ButterKnife.bind(this, view);
        }
    }
}
