/*
 * Fills a list of course rows from JSON objects and opens the course detail screen when a row is
 * tapped. Each row shows label chips, the first coupon, title, score, school, distance, cover
 * image, a paid or free price panel, lesson count, course type, teacher info, start day and a time
 * range. getView inflates item_search_kecheng only when no recycled view is given and keeps a
 * ViewHolder in the view's tag. The stored field is the caller's list itself, read on each
 * getCount and getView. Timestamp strings are shortened, converted through
 * CommonUtils.timestampToDate, and then cut apart at spaces and colons.
 */
package com.ralteto.app.activities.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import app.listeners.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeKeChengAdapter extends BaseAdapter {

    public Context context;
    /**
     * Held by reference. A null element yields a row that is returned without rebinding.
     */
    public ArrayList<JSONObject> items;

    public HomeKeChengAdapter(Context context, ArrayList<JSONObject> items) {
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
        // Ids equal positions, so they shift when the list is edited.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // New rows are inflated and bound to a ViewHolder once; recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_kecheng, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final JSONObject jsonObject = items.get(position);

        if (jsonObject != null) {
            String courseLabel = jsonObject.optString("courseLabel");
            // The chips are cleared before the empty check, so an item without "courseLabel" does
            // not inherit the chips of the row view it reuses.
            viewHolder.searchKechengBiaoqian.removeAllViews();
            if (!CommonUtils.isEmpty(courseLabel)) {

                // "courseLabel" is comma separated, with one label view per piece. Trailing empty
                // pieces are dropped by split, so "a,b," gives two labels. An input of only commas
                // gives an empty array, and no labels are shown.
                String[] split = courseLabel.split(",");
                if (split != null && split.length > 0) {
                    viewHolder.searchKechengBiaoqian.removeAllViews();
                    for (int i = 0; i < split.length; i++) {
                        View view = View.inflate(context, R.layout.item_search_kecheng_biaoqian, null);
                        RTextView itemmBiaoqianText = view.findViewById(R.id.item__biaoqian_text);

                        itemmBiaoqianText.setText(split[i]);

                        viewHolder.searchKechengBiaoqian.addView(view);
                    }
                }

            }

            // Only the first coupon is shown. A missing or empty array hides the coupon strip, and
            // setting visibility in both branches keeps recycled rows consistent.
            JSONArray coupons = jsonObject.optJSONArray("coupons");
            if (coupons != null && coupons.length() > 0) {
                viewHolder.searchKechengJuan.setVisibility(View.VISIBLE);
                // The first element is cast to JSONObject, and its name is applied only when it is
                // non-empty.
                JSONObject jsonObject1 = (JSONObject) coupons.opt(0);

                String couponName = jsonObject1.optString("couponName");
                if (!CommonUtils.isEmpty(couponName)) {
                    viewHolder.searchKechengJuanName.setText(couponName);
                }
            } else {
                viewHolder.searchKechengJuan.setVisibility(View.GONE);
            }

            String name = jsonObject.optString("name");
            if (!CommonUtils.isEmpty(name)) {
                viewHolder.searchKechengTitle.setText(name);
            }

            String score = jsonObject.optString("score");
            if (!CommonUtils.isEmpty(score)) {
                viewHolder.searchKechengStart.setText(score);
            }

            String businessName = jsonObject.optString("businessName");
            if (!CommonUtils.isEmpty(businessName)) {
                viewHolder.searchKechengSchool.setText(businessName);
            }

            // Meters above 1000 are shown in km with two decimals, otherwise in whole meters. For
            // example, "2500" shows "距离2.50km", "600.7" shows "距离600m", and "0.5" truncates to 0
            // and leaves the text unchanged. A non-numeric string throws NumberFormatException.
            String distance = jsonObject.optString("distance");
            if (!CommonUtils.isEmpty(distance)) {
                double m = Double.valueOf(distance);
                if (m > 1000) {
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    String num = df.format(m / 1000);//返回的是String类型
                    if (!CommonUtils.isEmpty(num)) {
                        viewHolder.searchKechengKm.setText("距离" + num + "km");
                    }
                } else {
                    int values = (int) m;
                    if (values > 0) {
                        viewHolder.searchKechengKm.setText("距离" + values + "m");
                    }
                }
            }

            String businessLat = jsonObject.optString("businessLat");
            String businessLng = jsonObject.optString("businessLng");


            // The whole string is passed to ImageLoader as one image URI.
            String introducePictures = jsonObject.optString("introducePictures");
            if (!CommonUtils.isEmpty(introducePictures)) {
                ImageLoader.getInstance().displayImage(introducePictures, viewHolder.searchKechengImage, MyApplication.getImageOptions());
            }

            // A non-empty price shows the paid panel with "￥" plus the price, e.g. "99" gives
            // "￥99". Otherwise the free panel is shown with the remaining-slot count and a
            // strike-through paint flag on the original-price text. The two panels are toggled
            // together so that only one is visible.
            String price = jsonObject.optString("price");
            if (!CommonUtils.isEmpty(price)) {
                viewHolder.searchKechengMianfei.setVisibility(View.GONE);
                viewHolder.searchKecheng.setVisibility(View.VISIBLE);
                viewHolder.searchKechengMoney.setText("￥" + price);
            } else {
                viewHolder.searchKecheng.setVisibility(View.GONE);
                viewHolder.searchKechengMianfei.setVisibility(View.VISIBLE);
                String initialRegistrationCount = jsonObject.optString("initialRegistrationCount");
                if (!CommonUtils.isEmpty(initialRegistrationCount)) {
                    viewHolder.searchKechengMianfeiMinge.setText("剩余" + initialRegistrationCount + "个名额");
                }
                viewHolder.searchKechengMianfeiYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            String praiseCount = jsonObject.optString("praiseCount");
            if (!CommonUtils.isEmpty(praiseCount)) {
                // For example, "12" shows "/12节".
                viewHolder.searchKechengClass.setText("/" + praiseCount + "节");
            }

            String courseType = jsonObject.optString("courseType");
            // Only "1" and "2" show a type tag; any other value, or an absent one, hides it.
            if (!CommonUtils.isEmpty(courseType)) {
                if (courseType.equals("1")) {
                    viewHolder.searchKechengType.setVisibility(View.VISIBLE);
                    viewHolder.searchKechengType.setText("兴趣教育");
                } else if (courseType.equals("2")) {
                    viewHolder.searchKechengType.setVisibility(View.VISIBLE);
                    viewHolder.searchKechengType.setText("学科辅导");
                } else {
                    viewHolder.searchKechengType.setVisibility(View.GONE);
                }
            } else {
                viewHolder.searchKechengType.setVisibility(View.GONE);
            }


            // A listener is installed on every bind and captures this row's JSONObject, so a tap
            // opens the detail screen with the id of the course now displayed. An empty id makes
            // the tap do nothing.
            viewHolder.searchKechengBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = jsonObject.optString("id");
                    if (!CommonUtils.isEmpty(id)) {
                        Intent intent = new Intent(context, KeChengInformetionActivity.class);
                        intent.putExtra("id", id);
                        context.startActivity(intent);
                    }
                }
            });

            String teacherName = jsonObject.optString("teacherName");
            if (!CommonUtils.isEmpty(teacherName)) {
                viewHolder.searchKechengTeacherName.setText(teacherName);
            }

            String teacherProfile = jsonObject.optString("teacherProfile");
            if (!CommonUtils.isEmpty(teacherProfile)) {
                viewHolder.searchKechengTeacherType.setText("·" + teacherProfile);
            }

            String teacherImg = jsonObject.optString("teacherImg");
            if (!CommonUtils.isEmpty(teacherImg)) {
                ImageLoader.getInstance().displayImage(teacherImg, viewHolder.searchKechengTeacherHeader, MyApplication.getImageOptions());
            }

            // Strings longer than 10 characters lose their last three characters, so a 13-digit
            // value becomes 10 digits, the same as integer division by 1000. The converted text is
            // then cut at spaces, and only the first piece is shown after "开课：".
            String startTime = jsonObject.optString("startTime");
            if (!CommonUtils.isEmpty(startTime)) {
                if (startTime.length() > 10) {
                    startTime = startTime.substring(0, startTime.length() - 3);
                }
                String timestampToDate = CommonUtils.getInstance().timestampToDate(startTime);
                if (!CommonUtils.isEmpty(timestampToDate)) {
                    String[] split = timestampToDate.split(" ");
                    if (split != null && split.length > 0) {
                        viewHolder.searchKechengShengyuStart.setText("开课：" + split[0]);
                    }
                }
            }


            String classTime = jsonObject.optString("classTime");
            if (!CommonUtils.isEmpty(classTime)) {
                viewHolder.searchKechengShengyuWeek.setText(classTime);
            }

            String gradeBegin = jsonObject.optString("gradeBegin");
            String gradeEnd = jsonObject.optString("gradeEnd");

            // These stay empty when the matching grade value is absent, so the range text can read
            // "08:30-" or just "-".
            String time1 = "";
            String time2 = "";

            if (!CommonUtils.isEmpty(gradeBegin)) {

                if (gradeBegin.length() > 10) {
                    gradeBegin = gradeBegin.substring(0, gradeBegin.length() - 3);
                }
                String timestampToDate1 = CommonUtils.getInstance().timestampToDate(gradeBegin);
                if (!CommonUtils.isEmpty(timestampToDate1)) {
                    // The converted text must contain a space, and the part after the first space
                    // must contain a colon. Otherwise split1[1] or split2[1] throws
                    // ArrayIndexOutOfBoundsException. For example, "A 08:30:00" gives "08:30".
                    String[] split1 = timestampToDate1.split(" ");
                    if (split1 != null && split1.length > 0) {
                        String[] split2 = split1[1].split(":");
                        time1 = split2[0] + ":" + split2[1];
                    }
                }
            }

            if (!CommonUtils.isEmpty(gradeEnd)) {

                if (gradeEnd.length() > 10) {
                    gradeEnd = gradeEnd.substring(0, gradeEnd.length() - 3);
                }
                // Same shortening and cutting as for gradeBegin, giving the end of the range.
                String timestampToDate1 = CommonUtils.getInstance().timestampToDate(gradeEnd);
                if (!CommonUtils.isEmpty(timestampToDate1)) {
                    String[] split1 = timestampToDate1.split(" ");
                    if (split1 != null && split1.length > 0) {
                        String[] split2 = split1[1].split(":");
                        time2 = split2[0] + ":" + split2[1];
                    }
                }
            }

            // The range is always written, even when both ends are empty, e.g. "08:30-10:00".
            viewHolder.searchKechengShengyuTime.setText(time1 + "-" + time2);
        }

        return convertView;
    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field by id from the inflated
     * item_search_kecheng view.
     */
    public class ViewHolder {
        @BindView(R.id.search_kecheng_image)
        public ShapeImageView searchKechengImage;
        @BindView(R.id.search_kecheng_type)
        public RTextView searchKechengType;
        @BindView(R.id.search_kecheng_start)
        public TextView searchKechengStart;
        @BindView(R.id.search_kecheng_shengyu_start)
        public TextView searchKechengShengyuStart;
        @BindView(R.id.search_kecheng_shengyu_time)
        public TextView searchKechengShengyuTime;
        @BindView(R.id.search_kecheng_km)
        public TextView searchKechengKm;
        @BindView(R.id.search_kecheng_title)
        public TextView searchKechengTitle;
        @BindView(R.id.search_kecheng_money)
        public TextView searchKechengMoney;
        @BindView(R.id.search_kecheng_mianfei_minge)
        public TextView searchKechengMianfeiMinge;
        @BindView(R.id.search_kecheng_mianfei_yuanjia)
        public TextView searchKechengMianfeiYuanjia;
        @BindView(R.id.search_kecheng_class)
        public TextView searchKechengClass;
        @BindView(R.id.search_kecheng_shengyu_week)
        public TextView searchKechengShengyuWeek;
        @BindView(R.id.search_kecheng_juan_name)
        public TextView searchKechengJuanName;
        @BindView(R.id.search_kecheng_teacher_header)
        public ShapeImageView searchKechengTeacherHeader;
        @BindView(R.id.search_kecheng_teacher_name)
        public TextView searchKechengTeacherName;
        @BindView(R.id.search_kecheng_teacher_type)
        public TextView searchKechengTeacherType;
        @BindView(R.id.search_kecheng_school)
        public TextView searchKechengSchool;
        @BindView(R.id.search_kecheng_juan)
        public RLinearLayout searchKechengJuan;
        @BindView(R.id.search_kecheng_mianfei)
        public LinearLayout searchKechengMianfei;
        @BindView(R.id.search_kecheng)
        public LinearLayout searchKecheng;
        @BindView(R.id.search_kecheng_biaoqian)
        public LinearLayout searchKechengBiaoqian;
        @BindView(R.id.search_kecheng_background)
        public RLinearLayout searchKechengBackground;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
