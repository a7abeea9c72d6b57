/*
 * Shows gift-card JSONObjects in rows of item_coupon_juan_all, recycling each row through the
 * ViewHolder in its tag. Every bind first sets fixed visibilities: logo and content shown, the
 * range row, right-hand panel and use button hidden. It then fills the row from the card's fields
 * with no status filter. The image loads through ImageLoader, dates come out with dots, and the
 * distance is scaled with no unit. A missing required key stops filling at that point.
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
import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RTextView;

import app.listeners.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//礼品卡适配器
public class MyCouponLiPinAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, build toasts and start MainActivity.
     */
    public Context context;
    /**
     * Always replaced by the list given to the constructor. That list is kept by reference, not
     * copied.
     */
    public ArrayList<JSONObject> coupons = new ArrayList();

    public MyCouponLiPinAdapter(Context context, ArrayList<JSONObject> coupons){
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public int getCount() {

        // Row count follows the backing list size.
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not a value from the card.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and tagged. A reused row takes its holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_coupon_juan_all, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // These visibilities are set on every bind, so recycled rows always show the same layout
        // whatever the data holds.
        holder.itemCouponJuanLogo.setVisibility(View.VISIBLE);
        holder.itemCouponJuanContent.setVisibility(View.VISIBLE);
        holder.itemCouponJuanShiyongKecheng.setVisibility(View.GONE);
        holder.itemCouponJuanRight.setVisibility(View.GONE);
        holder.itemCouponJuanUses.setVisibility(View.GONE);

        // Final so the range listener below can read this row's card.
        final JSONObject coupon = coupons.get(position);
        if (coupon != null) {
            try {

                // optString returns an empty value when the key is missing, so a card without an
                // image skips loading instead of throwing.
                String giftImg = coupon.optString("giftImg");
                //礼品卡图片
                if (!CommonUtils.isEmpty(giftImg)){
                    // Loads the image into the logo view with the options from
                    // MyApplication.imageOptions().
                    ImageLoader.getInstance().displayImage(giftImg,holder.itemCouponJuanLogo, MyApplication.imageOptions());
                }
                // getString throws on a missing key, and the catch below then leaves the remaining
                // fields as the recycled row had them.
                String giftNane = coupon.getString("giftNane");
                if (!CommonUtils.isEmpty(giftNane)){
                    holder.itemCouponJuanTitle.setText(giftNane);
                }
                String couponStartTime = coupon.getString("couponStartTime");
                String couponEndTime = coupon.getString("couponEndTime");
                String startTime="";
                // The check against the text "null" filters JSON nulls, which getString renders as
                // that text.
                if (couponStartTime!=null&&!couponStartTime.equals("null")){
                    Log.e("manjian","获取startime="+couponStartTime);
                    String t=couponStartTime;
                    // Over 10 characters the last three are dropped, e.g. "1700000000123" becomes
                    // "1700000000".
                    if (couponStartTime.length()>10){
                        t=couponStartTime.substring(0,couponStartTime.length()-3);
                    }
                    startTime= CommonUtils.getInstance().timestampToDate(t);
                    // Only results containing "-" get dots in place of dashes and lose everything
                    // after the first space.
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
                // A null or "null" timestamp leaves that side of the range empty.
                holder.itemCouponJuanDate.setText("使用期限："+startTime+"-"+endTime);
                String couponMoney = coupon.getString("couponMoney");
                if (!CommonUtils.isEmpty(couponMoney)){
                    holder.itemCouponJuanRightMoney.setText(couponMoney);
                }
                String fullCutCouponMoney = coupon.getString("fullCutCouponMoney");
                if (!CommonUtils.isEmpty(fullCutCouponMoney)){
                    holder.itemCouponJuanRightManjian.setText(fullCutCouponMoney);
                }
                // Read with optString, so a missing business name does not stop the bind.
                String businessName =coupon.optString("businessName");
                if (!CommonUtils.isEmpty(businessName)) {
                    holder.itemCouponJuanJigouname.setText(businessName);
                }
                // The value is scaled by 0.0001 to two decimals, e.g. 12345 becomes
                // "1.23", with no unit text.
                String distance = coupon.getString("distance");
                if (!CommonUtils.isEmpty(distance)) {
                    // A non-numeric value makes parseDouble throw NumberFormatException, which the
                    // JSONException catch does not handle.
                    double i = Double.parseDouble(distance);
                    double v = i * 0.0001;
                    // 要保留几位，就在后面加几个0
                    DecimalFormat df = new DecimalFormat("0.00");
                    String format = df.format(v);
                    holder.itemCouponJuanHowlong.setText(format+"");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The listener is attached even though the use button was hidden above.
            holder.itemCouponJuanUses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                }
            });
        }
        // The range row is hidden above, so this toast fires only if that row is made visible.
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
     * Declared as an inner class, so each holder keeps a reference to its adapter. Its fields are
     * bound by ButterKnife in the constructor.
     */
    public class ViewHolder {
        @BindView(R.id.item_coupon_juan_title)
        public TextView itemCouponJuanTitle;//标题
        @BindView(R.id.item_coupon_juan_date)
        public TextView itemCouponJuanDate;//日期
        @BindView(R.id.item_coupon_juan_shiyong_kecheng)
        public LinearLayout itemCouponJuanShiyongKecheng;//适用课程
        @BindView(R.id.item_coupon_juan_right_money)
        public TextView itemCouponJuanRightMoney;//右边面额数字
        @BindView(R.id.item_coupon_juan_right_manjian)
        public TextView itemCouponJuanRightManjian;//右边满减多少钱
        @BindView(R.id.item_coupon_juan_jigouname)
        public TextView itemCouponJuanJigouname;//机构名称
        @BindView(R.id.item_coupon_juan_howlong)
        public TextView itemCouponJuanHowlong;//离你多远
        @BindView(R.id.item_coupon_juan_uses)
        public RTextView itemCouponJuanUses;//去使用
        @BindView(R.id.item_coupon_juan_logo)
        public ShapeImageView itemCouponJuanLogo;//logo
        @BindView(R.id.item_coupon_juan_content)
        public TextView itemCouponJuanContent;//商家介绍
        @BindView(R.id.item_coupon_juan_right)
        public LinearLayout itemCouponJuanRight;//右边布局


        /**
         * ButterKnife fills every annotated field from the row view, so each id must resolve in
         * the inflated layout.
         */
        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
