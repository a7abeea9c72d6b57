/*
 * Fills one list row per course JSON object. getView inflates item_search_kecheng only when no
 * recycled row is given, keeps a ButterKnife-bound ViewHolder as the row's tag, and on every bind
 * copies labels, the first coupon, title, score, school, distance, image, price or free places,
 * lesson count, course type, teacher and schedule onto it. Tapping the row starts
 * KeChengInformetionActivity with the item's id. The row count is the count passed to the
 * constructor, not the list size, and the constructor also reads saved latitude and longitude
 * preferences once, falling back to fixed coordinates when they are empty.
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
import app.listeners.AppPreferences;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JGInforKeChengAdapter extends BaseAdapter {

    public Context context;
    /**
     * Value returned by getCount; getView and getItem index items with every position below it, so
     * it must not exceed items.size() or those calls throw IndexOutOfBoundsException.
     */
    public int count;
    /**
     * Course records, one per row; a null entry makes getView skip all binding and return the row
     * as it was.
     */
    public ArrayList<JSONObject> items;

    /**
     * Coordinates kept as strings, read once in the constructor and not refreshed if the
     * preferences change later.
     */
    public String logitude, latitude;

    public JGInforKeChengAdapter(Context context, int count, ArrayList<JSONObject> items) {
        super();
        this.context = context;
        this.count = count;
        this.items = items;
        // Both keys come from the same preferences instance and default to an empty string when
        // absent, which the checks below then replace.
        latitude = AppPreferences.getInstance().getPrefs(context).getString(AppPreferences.getInstance().locationLatitude, "");
        logitude = AppPreferences.getInstance().getPrefs(context).getString(AppPreferences.getInstance().locationLongitude, "");

        // Each coordinate gets its fallback on its own, so a saved latitude can be paired with the
        // fallback longitude and the other way round.
        if (CommonUtils.isEmpty(latitude)) {
            latitude = "22.80536";
        }
        if (CommonUtils.isEmpty(logitude)) {
            logitude = "113.29321";
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot, not the course, when
        // items change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        // First use of this row: inflate it and attach the holder as its tag, so later recycles
        // skip both inflation and view lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.item_search_kecheng, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Fields are read with optString, which gives an empty string for a missing key instead of
        // throwing.
        final JSONObject item = items.get(position);
        if (item != null) {
            //标签
            String biaoqian = item.optString("courseLabel");
            // Drop the previous item's chips first; without this a recycled row would pile up
            // labels from every item it has shown.
            holder.searchKechengBiaoqian.removeAllViews();
            if (!CommonUtils.isEmpty(biaoqian)) {
                // Each comma-separated label becomes one chip, e.g. "art,music" gives two; an
                // inner empty segment as in "a,,b" still makes an empty chip, while trailing empty
                // segments are dropped by split.
                String[] biaoqians = biaoqian.split(",");
                if (biaoqians != null && biaoqians.length > 0) {
                    holder.searchKechengBiaoqian.removeAllViews();
                    for (int i = 0; i < biaoqians.length; i++) {
                        View view1 = View.inflate(context, R.layout.item_search_kecheng_biaoqian, null);
                        RTextView rTextView = (RTextView) view1.findViewById(R.id.item__biaoqian_text);
                        rTextView.setText(biaoqians[i]);
                        holder.searchKechengBiaoqian.addView(view1);
                    }

                }
            }

            //优惠劵
            JSONArray coupons = item.optJSONArray("coupons");
            // The coupon strip is hidden when the array is missing or empty; otherwise only the
            // first coupon's name is shown.
            if (coupons == null || coupons.length() <= 0) {
                holder.searchKechengJuan.setVisibility(View.GONE);
            } else {
                holder.searchKechengJuan.setVisibility(View.VISIBLE);
                // The first element is cast to JSONObject, so the array must hold objects.
                JSONObject jsonObject = (JSONObject) coupons.opt(0);
                String couponName = jsonObject.optString("couponName");
                if (!CommonUtils.isEmpty(couponName)) {
                    holder.searchKechengJuanName.setText(couponName);
                }
            }

            //课程名称
            String kechengTitle = item.optString("name");
            if (!CommonUtils.isEmpty(kechengTitle)) {
                holder.searchKechengTitle.setText(kechengTitle);
            }

            //课程星级
            String kechengStart = item.optString("score");
            if (!CommonUtils.isEmpty(kechengStart)) {
                holder.searchKechengStart.setText(kechengStart);
            }

            //学校名字
            String kechengSchool = item.optString("businessName");
            if (!CommonUtils.isEmpty(kechengSchool)) {
                holder.searchKechengSchool.setText(kechengSchool);
            }

            //距离
            String distance = item.optString("distance");
            if (!CommonUtils.isEmpty(distance)) {
                // Double.valueOf needs a numeric string and throws NumberFormatException
                // otherwise; the value is shown in metres, switching to kilometres above 1000.
                double juli = Double.valueOf(distance);
                // Above 1000 it shows kilometres with two decimals, e.g. 1500 gives "距您1.50km";
                // exactly 1000 falls to the metre branch as "距您1000m".
                if (juli > 1000) {
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    String str = df.format(juli / 1000);//返回的是String类型
                    if (!CommonUtils.isEmpty(str)) {
                        holder.searchKechengKm.setText("距您" + str + "km");
                    }
                } else if ((int) juli > 0) {
                    holder.searchKechengKm.setText("距您" + (int) juli + "m");
                }
            }

            //课程图片
            String image = item.optString("introducePictures");
            if (!CommonUtils.isEmpty(image)) {
                // The shared ImageLoader loads the picture asynchronously with the app-wide
                // display options.
                ImageLoader.getInstance().displayImage(image, holder.searchKechengImage, MyApplication.imageOptions());
            }

            //价格
            String price = item.optString("price");
            // An empty price switches the row to the free layout with remaining places; otherwise
            // the paid layout shows the price after a yen sign, e.g. "99" becomes "￥99". Both
            // containers get a visibility in each branch, so a recycled row never shows both.
            if (CommonUtils.isEmpty(price)) {
                holder.searchKecheng.setVisibility(View.GONE);
                holder.searchKechengMianfei.setVisibility(View.VISIBLE);
                //剩余
                String shengyu = item.optString("initialRegistrationCount");
                if (!CommonUtils.isEmpty(shengyu)) {
                    // e.g. "5" becomes "剩余5个名额".
                    holder.searchKechengMianfeiMinge.setText("剩余" + shengyu + "个名额");
                }
                //原价
                holder.searchKechengMianfeiYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                holder.searchKechengMianfei.setVisibility(View.GONE);
                holder.searchKecheng.setVisibility(View.VISIBLE);
                //钱
                holder.searchKechengMoney.setText("￥" + price);
            }

            //class/chapterCount
            String classCount = item.optString("praiseCount");
            // The lesson count is read from praiseCount and shown after a slash, e.g. "12" becomes
            // "/12节".
            if (!CommonUtils.isEmpty(classCount)) {
                holder.searchKechengClass.setText("/" + classCount + "节");
            }

            //课程类型
            String type = item.optString("courseType");  //课程类型(1=兴趣教育;2=学科辅导)
            // Made visible first so a badge hidden for an earlier item can show again; below it
            // stays visible only when courseType is exactly "1" or "2".
            holder.searchKechengType.setVisibility(View.VISIBLE);
            if (!CommonUtils.isEmpty(type)) {
                if (type.equals("1")) {
                    holder.searchKechengType.setText("兴趣教育");
                } else if (type.equals("2")) {
                    holder.searchKechengType.setText("学科辅导");
                } else {
                    holder.searchKechengType.setVisibility(View.GONE);
                }
            } else {
                holder.searchKechengType.setVisibility(View.GONE);
            }

            // A new listener replaces the old one on every bind, so a recycled row opens the
            // course it now shows; the id is read when tapped, and an empty id makes the tap do
            // nothing.
            holder.searchKechengBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = item.optString("id");
                    if (!CommonUtils.isEmpty(id)) {
                        Intent intent = new Intent(context, KeChengInformetionActivity.class);
                        // The id travels as a string extra under the key "id".
                        intent.putExtra("id", id);
                        context.startActivity(intent);
                    }
                }
            });


            //老师名字
            String teacherName = item.optString("teacherName");
            if (!CommonUtils.isEmpty(teacherName)) {
                holder.searchKechengTeacherName.setText(teacherName);
            }

            //老师专属
            String teacherProfile = item.optString("teacherProfile");
            if (!CommonUtils.isEmpty(teacherProfile)) {
                holder.searchKechengTeacherType.setText("·" + teacherProfile);
            }

            //老师头像
            String teacherImg = item.optString("teacherImg");
            if (!CommonUtils.isEmpty(teacherImg)) {
                ImageLoader.getInstance().displayImage(teacherImg, holder.searchKechengTeacherHeader, MyApplication.imageOptions());
            }


            //开课时间
            String startTime = item.optString("startTime");
            if (!CommonUtils.isEmpty(startTime)) {
                // 毫秒时间戳去掉末三位
                if (startTime.length() > 10) {
                    // A 13-digit millisecond value such as "1600000000000" loses its last three
                    // digits and becomes the 10-digit seconds value "1600000000"; any string
                    // longer than 10 characters is cut the same way.
                    startTime = startTime.substring(0, startTime.length() - 3);
                }
                // Only the text before the first space of the formatted result is shown after
                // "开课：".
                String time = CommonUtils.getInstance().timestampToDate(startTime);
                if (!CommonUtils.isEmpty(time)) {
                    String[] split = time.split(" ");
                    if (split != null && split.length > 0) {
                        holder.searchKechengShengyuStart.setText("开课：" + split[0]);
                    }
                }
            }

            //上课日期（星期）
            String classTime = item.optString("classTime");
            if (!CommonUtils.isEmpty(classTime)) {
                holder.searchKechengShengyuWeek.setText(classTime);
            }

            //上课时间
            String startHour = item.optString("gradeBegin");
            String endHour = item.optString("gradeEnd");
            // Start and end default to empty, so a missing value still leaves the dash, e.g. only
            // an end time gives "-" followed by that time.
            String start = "";
            if (!CommonUtils.isEmpty(startHour)) {
                if (startHour.length() > 10) {
                    startHour = startHour.substring(0, startHour.length() - 3);
                }
                String time = CommonUtils.getInstance().timestampToDate(startHour);
                if (!CommonUtils.isEmpty(time)) {
                    String[] split = time.split(" ");
                    if (split != null && split.length > 0) {
                        // split[1] requires the formatted value to contain a space, or
                        // ArrayIndexOutOfBoundsException is thrown; the time part also needs a
                        // colon, and only its first two colon-separated fields are joined, so any
                        // seconds are dropped.
                        String[] split1 = split[1].split(":");
                        start = split1[0] + ":" + split1[1];
                    }
                }
            }
            // The end time goes through the same trimming, formatting and splitting as the start
            // time.
            String end = "";
            if (!CommonUtils.isEmpty(endHour)) {
                if (endHour.length() > 10) {
                    endHour = endHour.substring(0, endHour.length() - 3);
                }
                String time1 = CommonUtils.getInstance().timestampToDate(endHour);
                if (!CommonUtils.isEmpty(time1)) {
                    String[] split1 = time1.split(" ");
                    if (split1 != null && split1.length > 0) {
                        String[] split2 = split1[1].split(":");
                        end = split2[0] + ":" + split2[1];
                    }
                }
            }
            //剩余时间段
            holder.searchKechengShengyuTime.setText(start + "-" + end);
        }

        // Returns the recycled or new row; for a null item it comes back unchanged.
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.search_kecheng_image)
        public ShapeImageView searchKechengImage;
        @BindView(R.id.search_kecheng_class)
        public TextView searchKechengClass;
        @BindView(R.id.search_kecheng_biaoqian)
        public LinearLayout searchKechengBiaoqian;
        @BindView(R.id.search_kecheng_juan)
        public RLinearLayout searchKechengJuan;
        @BindView(R.id.search_kecheng_juan_name)
        public TextView searchKechengJuanName;
        @BindView(R.id.search_kecheng_title)
        public TextView searchKechengTitle;
        @BindView(R.id.search_kecheng_start)
        public TextView searchKechengStart;
        @BindView(R.id.search_kecheng_school)
        public TextView searchKechengSchool;
        @BindView(R.id.search_kecheng_km)
        public TextView searchKechengKm;
        /**
         * Paid-price container, visible only when price is non-empty; searchKechengMianfei is the
         * free-layout container shown otherwise.
         */
        @BindView(R.id.search_kecheng)
        public LinearLayout searchKecheng;
        @BindView(R.id.search_kecheng_money)
        public TextView searchKechengMoney;
        @BindView(R.id.search_kecheng_mianfei)
        public LinearLayout searchKechengMianfei;
        @BindView(R.id.search_kecheng_mianfei_minge)
        public TextView searchKechengMianfeiMinge;
        /**
         * getView never sets this text; it only puts a strike-through on the view.
         */
        @BindView(R.id.search_kecheng_mianfei_yuanjia)
        public TextView searchKechengMianfeiYuanjia;
        @BindView(R.id.search_kecheng_teacher_header)
        public ShapeImageView searchKechengTeacherHeader;
        @BindView(R.id.search_kecheng_teacher_name)
        public TextView searchKechengTeacherName;
        @BindView(R.id.search_kecheng_teacher_type)
        public TextView searchKechengTeacherType;
        @BindView(R.id.search_kecheng_shengyu_start)
        public TextView searchKechengShengyuStart;
        @BindView(R.id.search_kecheng_shengyu_week)
        public TextView searchKechengShengyuWeek;
        /**
         * Receives the start and end times joined by a dash.
         */
        @BindView(R.id.search_kecheng_shengyu_time)
        public TextView searchKechengShengyuTime;

        @BindView(R.id.search_kecheng_type)
        public RTextView searchKechengType;
        @BindView(R.id.search_kecheng_background)
        public RLinearLayout searchKechengBackground;

        /**
         * Called once per inflated row; the view must contain every id bound above.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
