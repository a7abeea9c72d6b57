/*
 * Fills a list of saved courses from a list of JSONObject records. getView reuses a ViewHolder
 * kept in each row's tag. It then reads each field with optString or optJSONArray, which give an
 * empty value instead of throwing. Each field goes to its own view: tags from a comma-separated
 * label string, the first coupon, and title, score and school. It also sets the image, either a
 * price block or a free-seat block, the lesson count, a course type badge, and teacher details.
 * Two timestamps become a start date, and two more become a time range. Tapping the row opens
 * KeChengInformetionActivity with the record's "id" extra.
 */
package com.ralteto.app.activities.activity.adapter.save;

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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import app.listeners.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * describe:我的收藏课程
 */

public class MySaveKeChengAdapter extends BaseAdapter {
    /**
     * Backing records, one per row; the caller's list reference is kept, so the caller's later
     * changes show up on the next getCount and getView.
     */
    public ArrayList<JSONObject> items;
    public Context context;

    public MySaveKeChengAdapter(Context context, ArrayList<JSONObject> items) {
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
        // A new row is inflated and bound once, and the holder is kept in its tag so recycled rows
        // skip inflation and view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_kecheng, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listener below can capture this row's record.
        final JSONObject item = items.get(position);
        if (item != null) {
            //标签
            String courseLabel = item.optString("courseLabel");
            String[] biaoqian = null;
            // The tag container is emptied before refilling so a recycled row does not keep tags
            // from an earlier record.
            holder.searchKechengBiaoqian.removeAllViews();
            if (!CommonUtils.isEmpty(courseLabel)) {
                // Each comma-separated part becomes one tag view. For example "A,B" gives two
                // tags, and "A," gives one because split drops trailing empty parts.
                biaoqian = courseLabel.split(",");
                if (biaoqian != null && biaoqian.length > 0) {
                    holder.searchKechengBiaoqian.removeAllViews();
                    for (int i = 0; i < biaoqian.length; i++) {
                        View biaoqianView = View.inflate(context, R.layout.item_search_kecheng_biaoqian, null);
                        RTextView item_biaoqian_text = (RTextView) biaoqianView.findViewById(R.id.item__biaoqian_text);
                        item_biaoqian_text.setText(biaoqian[i]);
                        holder.searchKechengBiaoqian.addView(biaoqianView);
                    }
                }
            }
            //优惠卷
            JSONArray coupons = item.optJSONArray("coupons");
            // Only the first coupon's name is shown; the coupon area is hidden when the array is
            // missing or empty.
            if (coupons != null && coupons.length() > 0) {
                holder.searchKechengJuan.setVisibility(View.VISIBLE);
                JSONObject jsonObject = (JSONObject) coupons.opt(0);
                String couponName = jsonObject.optString("couponName");
                if (!CommonUtils.isEmpty(couponName)) {
                    holder.searchKechengJuanName.setText(couponName);
                }
            } else {
                holder.searchKechengJuan.setVisibility(View.GONE);
            }
            //标题
            String name = item.optString("name");
            if (!CommonUtils.isEmpty(name)) {
                holder.searchKechengTitle.setText(name);
            }
            //等级
            String score = item.optString("score");
            if (!CommonUtils.isEmpty(score)) {
                holder.searchKechengStart.setText(score);
            }
            //机构名称
            String businessName = item.optString("businessName");
            if (!CommonUtils.isEmpty(businessName)) {
                holder.searchKechengSchool.setText(businessName);
            }
            //距离
            String businessLat = item.optString("businessLat");
            String businessLng = item.optString("businessLng");
            //图片
            String introducePictures = item.optString("introducePictures");
            if (!CommonUtils.isEmpty(introducePictures)) {
                ImageLoader.getInstance().displayImage(introducePictures, holder.searchKechengImage, MyApplication.imageOptions());
            }
            // A non-empty price shows the priced block, e.g. "99" as "￥99". Otherwise the free
            // block is shown, with the remaining seat count taken from initialRegistrationCount.
            String price = item.optString("price");
            if (!CommonUtils.isEmpty(price)) {
                holder.searchKechengMianfei.setVisibility(View.GONE);
                holder.searchKecheng.setVisibility(View.VISIBLE);
                holder.searchKechengMoney.setText("￥" + price);
            } else {
                holder.searchKecheng.setVisibility(View.GONE);
                holder.searchKechengMianfei.setVisibility(View.VISIBLE);
                String minge = item.optString("initialRegistrationCount");
                if (!CommonUtils.isEmpty(minge)) {
                    holder.searchKechengMianfeiMinge.setText("剩余" + minge + "个名额");
                }
                // Draws the original-price text in the free block with a line through it.
                holder.searchKechengMianfeiYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //原价删除线
            }
            //节数
            String praiseCount = item.optString("praiseCount");
            if (!CommonUtils.isEmpty(praiseCount)) {
                // The count is shown after a slash, e.g. "12" becomes "/12节".
                holder.searchKechengClass.setText("/" + praiseCount + "节");
            }
            String courseType = item.optString("courseType");
            if (!CommonUtils.isEmpty(courseType)) {
                holder.searchKechengType.setVisibility(View.VISIBLE);
                // Only "1" and "2" have a badge text; any other value, or an empty one, hides the
                // badge.
                if (courseType.equals("1")) {
                    holder.searchKechengType.setText("兴趣教育");
                } else if (courseType.equals("2")) {
                    holder.searchKechengType.setText("学科辅导");
                } else {
                    holder.searchKechengType.setVisibility(View.GONE);
                }
            } else {
                holder.searchKechengType.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind so a tap uses the record captured for this
            // position; nothing opens when the id is empty.
            holder.searchKechengBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String id = item.optString("id");
                    if (!CommonUtils.isEmpty(id)) {
                        Intent intent = new Intent(context, KeChengInformetionActivity.class);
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
            String teacherProfile = item.optString("teacherProfile");
            if (!CommonUtils.isEmpty(teacherProfile)) {
                holder.searchKechengTeacherType.setText("·" + teacherProfile);//老师职业
            }
            //老师头像
            String teacherImg = item.optString("teacherImg");
            if (!CommonUtils.isEmpty(teacherImg)) {
                ImageLoader.getInstance().displayImage(teacherImg, holder.searchKechengTeacherHeader, MyApplication.imageOptions());
            }
            //开课时间
            String startTime = item.optString("startTime");
            if (!CommonUtils.isEmpty(startTime)) {
                // Values longer than 10 characters lose their last three digits before conversion,
                // e.g. "1700000000123" becomes "1700000000". The text before the first space of
                // the converted value is shown as the start date.
                if (startTime.length() > 10) {
                    startTime = startTime.substring(0, startTime.length() - 3);
                }
                String date = CommonUtils.getInstance().timestampToDate(startTime);
                if (!CommonUtils.isEmpty(date)) {
                    String[] split = date.split(" ");
                    if (split != null && split.length > 0) {
                        holder.searchKechengShengyuStart.setText("开课：" + split[0]);
                    }
                }
            } //上课时间
            String classTime = item.optString("classTime");
            if (!CommonUtils.isEmpty(classTime)) {
                holder.searchKechengShengyuWeek.setText(classTime);
            }

            //时间
            String gradeBegin = item.optString("gradeBegin");
            String gradeEnd = item.optString("gradeEnd");
            String gradeBeginText = "";
            String gradeEndText = "";
            if (!CommonUtils.isEmpty(gradeBegin)) {
                // Same trimming as the start time: a value longer than 10 characters loses its
                // last three digits before conversion.
                if (gradeBegin.length() > 10) {
                    gradeBegin = gradeBegin.substring(0, gradeBegin.length() - 3);
                }
                String date = CommonUtils.getInstance().timestampToDate(gradeBegin);
                if (!CommonUtils.isEmpty(date)) {
                    String[] split = date.split(" ");
                    if (split != null && split.length > 0) {
                        // This relies on the converted text having a part after its first space;
                        // only hours and minutes are kept, so "09:30:00" becomes "09:30".
                        split = split[1].split(":");
                        gradeBeginText = split[0] + ":" + split[1];
                    }
                }

            }
            if (!CommonUtils.isEmpty(gradeEnd)) {
                if (gradeEnd.length() > 10) {
                    gradeEnd = gradeEnd.substring(0, gradeEnd.length() - 3);
                }
                String date = CommonUtils.getInstance().timestampToDate(gradeEnd);
                if (!CommonUtils.isEmpty(date)) {
                    String[] split = date.split(" ");
                    if (split != null && split.length > 0) {
                        // The end time is cut down the same way as the begin time, keeping only
                        // the hours and minutes after the first space.
                        split = split[1].split(":");
                        gradeEndText = split[0] + ":" + split[1];
                    }
                }

            } //上课时间
            // The range is always set, so "09:30-11:00" shows when both ends are present, and a
            // bare "-" shows when both are missing.
            holder.searchKechengShengyuTime.setText(gradeBeginText + "-" + gradeEndText);
        }
        return convertView;
    }

    /**
     * Holds the row's subviews; the fields are filled by ButterKnife through
     * MySaveKeChengAdapter$ViewHolder_ViewBinder.
     */
    public class ViewHolder {
        @BindView(R.id.search_kecheng_image)
        public ShapeImageView searchKechengImage;
        @BindView(R.id.search_kecheng_title)
        public TextView searchKechengTitle;
        @BindView(R.id.search_kecheng_start)
        public TextView searchKechengStart;
        @BindView(R.id.search_kecheng_school)
        public TextView searchKechengSchool;

        @BindView(R.id.search_kecheng_juan_name)
        public TextView searchKechengJuanName;
        @BindView(R.id.search_kecheng_juan)
        public RLinearLayout searchKechengJuan;

        @BindView(R.id.search_kecheng_shengyu_start)
        public TextView searchKechengShengyuStart;
        @BindView(R.id.search_kecheng_shengyu_week)
        public TextView searchKechengShengyuWeek;
        @BindView(R.id.search_kecheng_shengyu_time)
        public TextView searchKechengShengyuTime;

        @BindView(R.id.search_kecheng_teacher_header)
        public ShapeImageView searchKechengTeacherHeader;
        @BindView(R.id.search_kecheng_teacher_name)
        public TextView searchKechengTeacherName;
        @BindView(R.id.search_kecheng_teacher_type)
        public TextView searchKechengTeacherType;

        @BindView(R.id.search_kecheng_class)
        public TextView searchKechengClass;
        @BindView(R.id.search_kecheng_money)
        public TextView searchKechengMoney;
        @BindView(R.id.search_kecheng_mianfei_yuanjia)
        public TextView searchKechengMianfeiYuanjia;
        @BindView(R.id.search_kecheng_mianfei_minge)
        public TextView searchKechengMianfeiMinge;
        @BindView(R.id.search_kecheng_type)
        public RTextView searchKechengType;

        @BindView(R.id.search_kecheng_mianfei)
        public LinearLayout searchKechengMianfei;
        @BindView(R.id.search_kecheng)
        public LinearLayout searchKecheng;
        @BindView(R.id.search_kecheng_background)
        public RLinearLayout searchKechengBackground;
        @BindView(R.id.search_kecheng_biaoqian)
        public LinearLayout searchKechengBiaoqian;

        public ViewHolder(View view) {
            // Looks up each @BindView id inside the given row view and assigns it to the matching
            // field.
            ButterKnife.bind(this, view);
        }
    }
}
