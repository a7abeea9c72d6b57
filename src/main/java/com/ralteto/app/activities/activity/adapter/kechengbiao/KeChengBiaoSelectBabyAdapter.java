/*
 * Turns a JSON array of children into selectable list rows showing a name, an avatar, an age and
 * grade line, and a sex icon. getView works out the age from the birthday field through
 * CommonUtils.getAge. It styles the row at selectedPosition as highlighted and every other row as
 * normal. selectedPosition starts at 0, so the first row is highlighted until the field is changed
 * and the list redrawn.
 */
package com.ralteto.app.activities.activity.adapter.kechengbiao;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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

public class KeChengBiaoSelectBabyAdapter extends BaseAdapter{

    public Context context;
    public JSONArray babies;
    /**
     * Index of the highlighted row, compared with position in each getView call. A value outside
     * the range highlights no row.
     */
    public int selectedPosition = 0;

    public KeChengBiaoSelectBabyAdapter(Context context, JSONArray babies){
        this.context = context;
        this.babies = babies;
    }

    @Override
    public int getCount() {
        return babies.length();
    }

    @Override
    public Object getItem(int position) {
        return babies.opt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_kechengbiao_select_baby,null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }

        JSONObject data = (JSONObject) babies.opt(position);
        if (data != null) {
            String name = data.optString("name");
            if (!CommonUtils.isEmpty(name)) {
                vh.itemKcbSelectBabyStudent.setText(name);
            } else {
                // Clearing the name on empty input stops a recycled row from showing the previous
                // child's name.
                vh.itemKcbSelectBabyStudent.setText("");
            }
            String avatar = data.optString("avatar");
            if (!CommonUtils.isEmpty(avatar)) {
                ImageLoader.getInstance().displayImage(avatar, vh.itemKcbSelectBabyHeader, MyApplication.imageOptions());
            } else {
                // An empty avatar is still sent to the loader, as a null URI, with the app's
                // shared image options.
                ImageLoader.getInstance().displayImage(null, vh.itemKcbSelectBabyHeader, MyApplication.imageOptions());
            }
            String birthday = data.optString("birthday");
            // optString returns an empty string for a missing key. In that case s is empty and age
            // keeps its default text.
            String s = "" + birthday;
            String age = "未知";
            if (!CommonUtils.isEmpty(s)) {
                // Values longer than 10 characters lose their last three characters
                if (s.length() > 10) {
                    s = s.substring(0, s.length() - 3);
                }
                // Example: a 13-character birthday reaches getAge as 10 characters, but a
                // 12-character one reaches it as 9.
                age = CommonUtils.getInstance().getAge(s);
                // On every bind of a row with a birthday, this logs the trimmed birthday and the
                // computed age at error level under the tag header.
                Log.e("header", "获得生日==" + s + "，年龄=" + age);
            }

            String grade = data.optString("grade");
            // The line is the age, then " -- ", then the grade. An empty grade leaves just the age
            // and the separator.
            vh.itemKcbSelectBabyAgeGrade.setText(age + " -- " + (CommonUtils.isEmpty(grade) ? "" : grade));
            String sex = data.optString("sex");
            if (!CommonUtils.isEmpty(sex)) {
                // Only "1" and "2" set an icon. Any other value, or an empty one, leaves the icon
                // a recycled view showed.
                if (sex.equals("1")) {
                    vh.itemKcbSelectBabySex.setImageResource(R.mipmap.sex_boy);
                } else if (sex.equals("2")) {
                    vh.itemKcbSelectBabySex.setImageResource(R.mipmap.sex_gril);
                }
            }
            // Both branches set the background and both text colours, so a bound row drops any
            // highlight left from another position.
            if (selectedPosition == position){
                vh.itemKcbSelectBabyBack.setBackground(ContextCompat.getDrawable(context,R.drawable.kcb_baby_select));
                vh.itemKcbSelectBabyStudent.setTextColor(ContextCompat.getColor(context,R.color.gril_end));
                vh.itemKcbSelectBabyAgeGrade.setTextColor(ContextCompat.getColor(context,R.color.gril_end));
            }else {
                vh.itemKcbSelectBabyBack.setBackground(ContextCompat.getDrawable(context,R.drawable.kcb_baby_normal));
                vh.itemKcbSelectBabyStudent.setTextColor(ContextCompat.getColor(context,R.color.home_location));
                vh.itemKcbSelectBabyAgeGrade.setTextColor(ContextCompat.getColor(context,R.color.jigou_normal));
            }
        }
        return convertView;
    }

    /**
     * ButterKnife fills the five annotated views from the row view in the constructor.
     */
    public class ViewHolder{
        @BindView(R.id.item_kcb_select_baby_back)
        public RLinearLayout itemKcbSelectBabyBack;
        @BindView(R.id.item_kcb_select_baby_header)
        public ShapeImageView itemKcbSelectBabyHeader;
        @BindView(R.id.item_kcb_select_baby_student)
        public TextView itemKcbSelectBabyStudent;
        @BindView(R.id.item_kcb_select_baby_age_grade)
        public TextView itemKcbSelectBabyAgeGrade;
        @BindView(R.id.item_kcb_select_baby_sex)
        public ImageView itemKcbSelectBabySex;
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
