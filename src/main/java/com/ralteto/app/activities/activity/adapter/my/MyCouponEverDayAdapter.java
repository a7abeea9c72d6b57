/*
 * Renders a list of coupon JSONObjects as rows of item_coupon_juan_all, reusing inflated rows
 * through a ViewHolder kept in each view's tag. Each bind fills the row from the coupon's fields:
 * name, a validity range built from two timestamps, an overlap badge, the two amounts, the
 * business name and a distance shown in m or km. The isReceive flag decides whether the claim
 * button or the use button is visible. Tapping claim shows a progress HUD and posts a JSON body to
 * receiveCouponUrl, and ReceiveCouponCallback gets the adapter and the HUD. The constructor reads
 * the stored coordinates once, with fixed fallbacks.
 */
package com.ralteto.app.activities.activity.adapter.my;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.coupon.Fragment_Coupon_EverDay;
import com.ruffian.library.widget.RTextView;

import app.activities.my.order.ReceiveCouponCallback;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.MediaType;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券页面满减优惠券
 */

public class MyCouponEverDayAdapter extends BaseAdapter {

    /**
     * Source of the Activity and Context used for inflating rows, reading preferences, toasts, the
     * HUD and starting MainActivity.
     */
    public Fragment_Coupon_EverDay fragment;
    /**
     * Stored by reference, so getCount and getView read whatever the caller's list holds at the
     * time they run.
     */
    public ArrayList<JSONObject> coupons;
    /**
     * Overwritten during every getView with that row's amounts, so after a layout pass they hold
     * the values of the last row bound.
     */
    public String couponMoney,  fullCutMoney;
    /**
     * Filled once in the constructor from preferences and not refreshed when the stored location
     * changes later.
     */
    public String latitude;//经纬度
    public String longitude;

    public  MyCouponEverDayAdapter(Fragment_Coupon_EverDay fragment, ArrayList<JSONObject> coupons){
        this.fragment=fragment;
        this.coupons=coupons;
        latitude = AppPreferences.getInstance().getString2(fragment.getActivity(),AppPreferences.getInstance().locationLatitude);
        longitude = AppPreferences.getInstance().getString2(fragment.getActivity(),AppPreferences.getInstance().locationLongitude);
        // An empty stored value falls back to fixed coordinates, so these fields are never left
        // empty after construction.
        if(CommonUtils.isEmpty(latitude)){
            latitude = "22.80536";
        }
        if(CommonUtils.isEmpty(longitude)){
            longitude = "113.29321";
        }
    }

    @Override
    public int getCount() {

        // The row count follows the backing list directly, and a null entry still counts as a row.
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the holder lookup happen only for a new row. Recycled rows reuse the
        // holder stored in the tag.
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(), R.layout.item_coupon_juan_all, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // Declared final so the click listeners below capture this row's coupon and not a later
        // position.
        final JSONObject coupon = coupons.get(position);
        if (coupon != null) {
            String couponName =coupon.optString("couponName");
            if (!CommonUtils.isEmpty(couponName)) {
                holder.itemCouponJuanTitle.setText(couponName);
            }
            String couponStartTime =coupon.optString("couponStartTime");
            String couponEndTime =coupon.optString("couponEndTime");
            String startTime="";
            if (!CommonUtils.isEmpty(couponStartTime)){
                String timestamp=couponStartTime;
                // Values longer than 10 characters lose their last three characters, e.g.
                // "1700000000123" becomes "1700000000", before timestampToDate formats them.
                if (couponStartTime.length()>10){
                    timestamp= couponStartTime.substring(0,couponStartTime.length()-3);
                }
                String date = CommonUtils.getInstance().timestampToDate(timestamp);
                if (!CommonUtils.isEmpty(date)) {
                    // Only the text before the first space of the formatted value is kept. A value
                    // with no space is kept whole.
                    String[] split = date.split(" ");
                    if (split!=null&&split.length>0){
                        startTime=split[0];//得到日期
                    }
                }

            }
            String endTime="";
            if (!CommonUtils.isEmpty(couponEndTime)){
                String timestamp=couponEndTime;
                if (couponEndTime.length()>10){
                    timestamp= couponEndTime.substring(0,couponEndTime.length()-3);
                }
                String date = CommonUtils.getInstance().timestampToDate(timestamp);
                if (!CommonUtils.isEmpty(date)) {
                    String[] split = date.split(" ");
                    if (split!=null&&split.length>0){
                        endTime=split[0];//得到日期
                    }
                }
            }
            // An empty or missing timestamp leaves its side blank, so the text can end up as just
            // the label and the dash.
            holder.itemCouponJuanDate.setText("使用期限 "+startTime+"-"+endTime);

            String isOverlap =coupon.optString("isOverlap");
            // "1" shows the badge and "0" or an empty value hides it. Any other non-empty value
            // leaves the visibility from the recycled row.
            if (!CommonUtils.isEmpty(isOverlap)) {
                if (isOverlap.equals("1")) {//可叠加
                   holder.itemCouponJuanAdd.setVisibility(View.VISIBLE);
                } else if (isOverlap.equals("0")) {
                    holder.itemCouponJuanAdd.setVisibility(View.GONE);
                }
            } else {
                holder.itemCouponJuanAdd.setVisibility(View.GONE);
            }
            // Assigned again on every bind so the toast reads the range of the coupon now shown in
            // this row.
            holder.itemCouponJuanShiyongKecheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String couponUsingRange =coupon.optString("couponUsingRange");
                    String str="";
                    // An empty range shows no toast. Any value other than "0" or "1" shows the
                    // label with nothing after it.
                    if (!CommonUtils.isEmpty(couponUsingRange)){
                        if (couponUsingRange.equals("0")){//全部
                            str="适用课程：全部课程";
                        }else if (couponUsingRange.equals("1")){//部分
                            str="适用课程：部分课程";
                        }else {
                            str="适用课程：";
                        }
                        CommonUtils.showCenterToast(fragment.getActivity(),str);
                    }
                }
            });

            couponMoney =coupon.optString("couponMoney");
            if (!CommonUtils.isEmpty(couponMoney)) {
                holder.itemCouponJuanRightMoney.setText(couponMoney);
            }
            fullCutMoney =coupon.optString("fullCutCouponMoney");
            if (!CommonUtils.isEmpty(fullCutMoney)) {
                holder.itemCouponJuanRightManjian.setText(fullCutMoney);
            }

            String businessName =coupon.optString("businessName");
            if (!CommonUtils.isEmpty(businessName)) {
                holder.itemCouponJuanJigouname.setText(businessName);
            }


            // Above 1000 the value is divided by 1000 and shown with two decimals and "km", e.g.
            // 2500 gives "2.50". Otherwise it is cut to an int and shown with "m" only when
            // positive, e.g. 850.7 gives "850". A non-numeric value makes Double.valueOf throw
            // NumberFormatException, which nothing here catches.
            String distance =coupon.optString("distance");
            if (!CommonUtils.isEmpty(distance)) {
                double juli=Double.valueOf(distance);
                if (juli>1000){
                    juli=juli/1000;
                    DecimalFormat df = new DecimalFormat("0.00");
                    String format = df.format(juli);
                    if (!CommonUtils.isEmpty(format)) {
                        holder.itemCouponJuanHowlong.setText(format);
                        holder.itemCouponJuanHowlongKm.setText("km");
                    }

                }else {
                    int juli1= (int) juli;
                    if (juli1>0){
                        holder.itemCouponJuanHowlong.setText(juli1+"");
                        holder.itemCouponJuanHowlongKm.setText("m");
                    }
                }
            }
            String isReceive =coupon.optString("isReceive");
            // Only the exact value "1" counts as received. Empty or any other value shows the
            // claim button and hides the use button.
            if (CommonUtils.isEmpty(isReceive)||!isReceive.equals("1")){
                //未领取
                holder.itemCouponJuanUses.setVisibility(View.GONE);
                holder.itemCouponJuanLingqu.setVisibility(View.VISIBLE);

            }else {
                //已领取
                holder.itemCouponJuanUses.setVisibility(View.VISIBLE);
                holder.itemCouponJuanLingqu.setVisibility(View.GONE);

            }

            holder.itemCouponJuanLingqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String id =coupon.optString("id");
                    // A coupon without an id makes the tap do nothing, and no HUD is shown.
                    if (!CommonUtils.isEmpty(id)) {

                        final KProgressHUD loadingDialog = new KProgressHUD(fragment.getActivity());
                        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                        loadingDialog.setLabel("加载数据中…");
                        // The HUD can be cancelled by the user. It is passed on to
                        // ReceiveCouponCallback below along with the adapter.
                        loadingDialog.mProgressDialog.setCancelable(true);
                        loadingDialog.show();

                        // The request's phone field is the logged-in phone; the request carries no token.
                        String phone = AppPreferences.getInstance().getString2(fragment.getActivity(), AppPreferences.getInstance().loginPhone);
                        JSONObject jsonObject=new JSONObject();
                        // A JSONException here is only printed, so the request is still sent with
                        // the keys that were added before it.
                        try{
                            // 取本行优惠券的金额，而不是最后绑定的那一行
                            jsonObject.put("couponMoney",coupon.optString("couponMoney"));
                            jsonObject.put("fullCutCouponMoney",coupon.optString("fullCutCouponMoney"));
                            jsonObject.put("receiveTime", CommonUtils.getInstance().currentTimestamp());
                            jsonObject.put("status","0");
                            jsonObject.put("phone",phone);
                            jsonObject.put("couponId",id);
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String domainName = AppConfig.getInstance().receiveCouponUrl;
                        // The body is the JSON text, sent with the application/json media type.
                        // Null is passed for the three arguments between the URL and the body.
                        PostStringRequest params = new PostStringRequest(domainName, null, null,
                                null, jsonObject.toString(), MediaType.parse("application/json"), 0);
                        // The response is handled by ReceiveCouponCallback, which gets this
                        // adapter and the HUD that was just shown.
                        new RequestCall(params).execute(new ReceiveCouponCallback(MyCouponEverDayAdapter.this, loadingDialog));



                    }
                }
            });



        }
        // Set outside the null check, so a row with a null coupon still opens MainActivity when
        // tapped.
        holder.itemCouponJuanUses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(fragment.getContext(), MainActivity.class);
                fragment.startActivity(intent);
            }
        });

        return convertView;
    }



    /**
     * Caches the row's child views so recycled rows skip the id lookups. Each field is filled by
     * ButterKnife from the view given to the constructor.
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
        @BindView(R.id.item_coupon_juan_add)
        public RTextView itemCouponJuanAdd;
        @BindView(R.id.item_coupon_juan_jigouname)
        public TextView itemCouponJuanJigouname;
        @BindView(R.id.item_coupon_juan_howlong)
        public TextView itemCouponJuanHowlong;
        @BindView(R.id.item_coupon_juan_howlong_km)
        public TextView itemCouponJuanHowlongKm;
        @BindView(R.id.item_coupon_juan_lingqu)
        public TextView itemCouponJuanLingqu;
        @BindView(R.id.item_coupon_juan_uses)
        public RTextView itemCouponJuanUses;


        public ViewHolder(View view) {

            // Fills each @BindView field from the given row view, so every listed id has to
            // resolve in the inflated layout.
            ButterKnife.bind(this, view);
        }
    }

}
