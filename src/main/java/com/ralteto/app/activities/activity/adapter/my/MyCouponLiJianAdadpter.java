/*
 * Binds a list of coupon JSONObjects to rows of item_coupon_juan_all, reusing each row's
 * ViewHolder through its tag. Every bind first clears the text fields, then fills them only when
 * the coupon's status is "1". Dates are formatted with dots, and the distance is scaled with no
 * unit. The use button opens MainActivity, and the range row shows a centered toast with the
 * coupon's range.
 */
package com.ralteto.app.activities.activity.adapter.my;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.R;
import com.ruffian.library.widget.RTextView;

import app.listeners.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCouponLiJianAdadpter extends BaseAdapter {
    /**
     * Used to inflate rows, build toasts and start MainActivity.
     */
    public Context context;
    /**
     * The empty list from the initializer is always replaced by the constructor argument. That
     * list is kept by reference, not copied.
     */
    public ArrayList<JSONObject> coupons = new ArrayList();

    public MyCouponLiJianAdadpter(Context context, ArrayList<JSONObject> coupons){
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public int getCount() {

        // The row count is the backing list's size, and null entries count as rows.
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A layout is inflated only when no row is offered for reuse. The holder then travels with
        // the view through its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_coupon_juan_all, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This coupon is also captured by the range listener set after the null check.
        JSONObject coupon = coupons.get(position);
        if (coupon != null) {
            try {
                String status = coupon.optString("status");
                // Rows with any other status show empty fields. getString
                // throws JSONException when a key is missing, and that skips the remaining fields
                // of the row.
                holder.itemCouponJuanTitle.setText("");
                holder.itemCouponJuanDate.setText("");
                holder.itemCouponJuanRightMoney.setText("");
                holder.itemCouponJuanRightManjian.setText("");
                holder.itemCouponJuanJigouname.setText("");
                holder.itemCouponJuanHowlong.setText("");
                if (!CommonUtils.isEmpty(status)&&status.equals("1")){
                    // Unlike optString, getString throws when a key is missing, so the catch below
                    // ends the row's filling at the first missing key.
                    String couponName = coupon.getString("couponName");
                    if (!CommonUtils.isEmpty(couponName)){
                        holder.itemCouponJuanTitle.setText(couponName);
                    }
                    String couponStartTime = coupon.getString("couponStartTime");
                    String couponEndTime = coupon.getString("couponEndTime");
                    String startTime="";
                    // The check against the text "null" catches JSON nulls, which getString turns
                    // into that text.
                    if (couponStartTime!=null&&!couponStartTime.equals("null")){
                        Log.e("manjian","获取startime="+couponStartTime);
                        String t=couponStartTime;
                        // Values over 10 characters lose their last three characters, e.g.
                        // "1700000000123" becomes "1700000000".
                        if (couponStartTime.length()>10){
                            t=couponStartTime.substring(0,couponStartTime.length()-3);
                        }
                        startTime= CommonUtils.getInstance().timestampToDate(t);
                        // Only a result containing "-" is reshaped: every dash becomes a dot and
                        // the part after the first space is dropped. A result without a dash is
                        // kept whole.
                        if (startTime!=null&&startTime.contains("-")){
                            startTime=startTime.replace("-",".");
                            String[] split = startTime.split(" ");
                            startTime=split[0];//得到日期
                        }
                    }
                    String endTime="";
                    if (couponEndTime!=null&&!couponEndTime.equals("null")){
                        String t=couponEndTime;
                        if (couponEndTime.length()>10){
                            t=couponEndTime.substring(0,couponEndTime.length()-3);
                        }
                        endTime= CommonUtils.getInstance().timestampToDate(t);
                        if (endTime!=null&&endTime.contains("-")){
                            endTime=endTime.replace("-",".");
                            String[] split = endTime.split(" ");
                            endTime=split[0];//得到日期
                        }
                    }
                    // A null, "null" or unreadable timestamp leaves its side of the range empty.
                    holder.itemCouponJuanDate.setText("使用期限："+startTime+"-"+endTime);
                    String couponMoney = coupon.getString("couponMoney");
                    if (!CommonUtils.isEmpty(couponMoney)){
                        holder.itemCouponJuanRightMoney.setText(couponMoney);
                    }
                    String fullCutCouponMoney = coupon.getString("fullCutCouponMoney");
                    if (!CommonUtils.isEmpty(fullCutCouponMoney)){
                        holder.itemCouponJuanRightManjian.setText(fullCutCouponMoney);
                    }
                    // optString is used here, so a missing business name does not stop the rest of
                    // the row.
                    String businessName =coupon.optString("businessName");
                    if (!CommonUtils.isEmpty(businessName)) {
                        holder.itemCouponJuanJigouname.setText(businessName);
                    }
                    // The value is scaled by 0.0001 and shown to two decimals, e.g. 12345
                    // becomes "1.23". No unit text is set here.
                    String distance = coupon.getString("distance");
                    if (!CommonUtils.isEmpty(distance)) {
                        // A non-numeric value makes parseDouble throw NumberFormatException, which
                        // the JSONException catch does not handle.
                        double i = Double.parseDouble(distance);
                        double v = i * 0.0001;
                        // 要保留几位，就在后面加几个0
                        DecimalFormat df = new DecimalFormat("0.00");
                        String format = df.format(v);
                        holder.itemCouponJuanHowlong.setText(format+"");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Set only when the coupon is non-null. It opens MainActivity from the adapter's
            // context.
            holder.itemCouponJuanUses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                }
            });
        }
        // Set on every bind, outside the null check. An empty range shows nothing, and any value
        // other than "0" or "1" shows the label with an empty suffix.
        holder.itemCouponJuanShiyongKecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String couponUsingRange = coupon.optString("couponUsingRange");
                if (!CommonUtils.isEmpty(couponUsingRange)) {
                    String s = "";
                    if (couponUsingRange.equals("0")) {
                        s = "全部课程";
                    } else if (couponUsingRange.equals("1")) {
                        s = "部分课程";
                    }
                    Toast toast = Toast.makeText(context, "适用课程：" + s, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                }
            }
        });

        return convertView;
    }

    /**
     * Holds only the views this adapter fills, with the ids bound by ButterKnife in the
     * constructor.
     */
    public static class ViewHolder {
        @BindView(R.id.item_coupon_juan_title)
        public TextView itemCouponJuanTitle;
        @BindView(R.id.item_coupon_juan_date)
        public TextView itemCouponJuanDate;
        @BindView(R.id.item_coupon_juan_shiyong_kecheng)
        public LinearLayout itemCouponJuanShiyongKecheng;
        @BindView(R.id.item_coupon_juan_right_money)
        public TextView itemCouponJuanRightMoney;
        @BindView(R.id.item_coupon_juan_right_manjian)
        public TextView itemCouponJuanRightManjian;

        @BindView(R.id.item_coupon_juan_jigouname)
        public TextView itemCouponJuanJigouname;
        @BindView(R.id.item_coupon_juan_howlong)
        public TextView itemCouponJuanHowlong;
        @BindView(R.id.item_coupon_juan_uses)
        public RTextView itemCouponJuanUses;


        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
