/*
 * Turns a JSON array of courses into selectable list rows. Each row shows a name built from the
 * set-meal name and the class time, a logo, and a business name. getView fills these from each
 * course object and highlights the row whose index equals selectedPosition. selectedPosition
 * starts at 0, so the first row is highlighted until the field is changed and the list redrawn.
 */
package com.ralteto.app.activities.activity.adapter.kechengbiao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;

import app.listeners.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import androidx.core.content.ContextCompat;

import org.json.JSONArray;
import org.json.JSONObject;

public class KeChengBiaoSelectKcAdapter extends BaseAdapter{

    public Context context;
    public JSONArray courses;
    /**
     * Index of the highlighted row, compared with position in each getView call. A value outside
     * the range highlights no row.
     */
    public int selectedPosition = 0;

    public KeChengBiaoSelectKcAdapter(Context context, JSONArray courses){
        this.context = context;
        this.courses = courses;
    }

    @Override
    public int getCount() {
        return courses.length();
    }

    @Override
    public Object getItem(int position) {
        return courses.opt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null){
            // Rows are inflated once and reused through the holder stored in the view tag.
            convertView = View.inflate(context, R.layout.item_kechengbiao_select_kecheng,null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }

        JSONObject data = (JSONObject) courses.opt(position);
        if (data != null){
            String setMealName = data.optString("setMealName");
            // The class time is shown only next to a non-empty set-meal name. Name "Art" with
            // class time "10:00" gives "Art-10:00", and with no class time just "Art". An empty
            // name clears the label even when a class time exists.
            if (!CommonUtils.isEmpty(setMealName)){
                String classTime = data.optString("classTime");
                if (!CommonUtils.isEmpty(classTime)){
                    vh.itemKcbSelectKechengName.setText(setMealName + "-"+classTime);
                }else {
                    vh.itemKcbSelectKechengName.setText(setMealName);
                }
            }else {
                vh.itemKcbSelectKechengName.setText("");
            }
            String logoImg = data.optString("logoImg");
            // An empty logo skips the loader call, so a recycled view keeps its previous image.
            if (!CommonUtils.isEmpty(logoImg)){
                ImageLoader.getInstance().displayImage(logoImg, vh.itemKcbSelectKechengHeader, MyApplication.imageOptions());
            }
            String businessName = data.optString("businessName");
            // An empty business name likewise leaves the label as it was.
            if (!CommonUtils.isEmpty(businessName)){
                vh.itemKcbSelectKechengJigou.setText(businessName);
            }
        }
        // This styling sits outside the data check, so every bound row gets either the selected or
        // the normal style whatever its data holds.
        if (selectedPosition == position){
            vh.itemKcbSelectKechengBack.setBackground(ContextCompat.getDrawable(context,R.drawable.kcb_baby_select));
            vh.itemKcbSelectKechengJigou.setTextColor(ContextCompat.getColor(context,R.color.gril_end));
            vh.itemKcbSelectKechengName.setTextColor(ContextCompat.getColor(context,R.color.gril_end));
        }else {
            vh.itemKcbSelectKechengBack.setBackground(ContextCompat.getDrawable(context,R.drawable.kcb_baby_normal));
            vh.itemKcbSelectKechengName.setTextColor(ContextCompat.getColor(context,R.color.home_location));
            vh.itemKcbSelectKechengJigou.setTextColor(ContextCompat.getColor(context,R.color.jigou_normal));
        }

        return convertView;
    }

    /**
     * ButterKnife fills the four annotated views from the row view in the constructor.
     */
    public class ViewHolder{
        @BindView(R.id.item_kcb_select_kecheng_back)
        public RLinearLayout itemKcbSelectKechengBack;
        @BindView(R.id.item_kcb_select_kecheng_header)
        public ShapeImageView itemKcbSelectKechengHeader;
        @BindView(R.id.item_kcb_select_kecheng_name)
        public TextView itemKcbSelectKechengName;
        @BindView(R.id.item_kcb_select_kecheng_jigou)
        public TextView itemKcbSelectKechengJigou;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
