/*
 * Lists the coupons of one course inside the course detail dialog and lets the user claim them.
 * getView labels each row's coupon type, face value, threshold and expiry, and styles the claim
 * button from couponNumber, status and isReceive. A click re-reads status and isReceive from the
 * row's item: it shows a toast for claimed, expired or deleted coupons, or calls receiveCoupon.
 * receiveCoupon posts the course id, face values, stored phone and a fresh timestamp as JSON to
 * receiveCouponUrl. It sends the token read at construction, and KeChengInforJuanCallback handles
 * the reply. couponMoney and fullCutCouponMoney are adapter fields shared by all rows; getView
 * overwrites them and receiveCoupon sends whatever they hold.
 */
package com.ralteto.app.activities.activity.adapter.infordialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;
import com.ruffian.library.widget.RTextView;

import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;
import util.log.LogUtils;
import app.binding.dialog.KeChengInforJuanCallback;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠卷-dialog
 */
public class KeChengInforJuanAdapter extends BaseAdapter {
    public KeChengInformetionActivity activity;
    public ArrayList<JSONObject> items;
    /**
     * Written by getView for each row drawn and by the click handler; receiveCoupon reads it as
     * the face value to send.
     */
    public String couponMoney;
    /**
     * Shared in the same way as couponMoney and sent as the threshold value by receiveCoupon.
     */
    public String fullCutCouponMoney;
    public String courseId;
    /**
     * Read once at construction, defaulting to an empty string when no token is stored; a token
     * stored later is not seen by this adapter.
     */
    public final String accessToken;//访问token


    public KeChengInforJuanAdapter(KeChengInformetionActivity activity, ArrayList<JSONObject> items, String courseId) {
        this.activity = activity;
        this.items = items;
        this.courseId = courseId;
        AppPreferences appPreferences = AppPreferences.getInstance();
        accessToken = appPreferences.getPrefs(activity).getString(appPreferences.token, "");
    }

    @Override
    public int getCount() {
        // items must be non-null; getCount and getView read it directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_kecheng_infor_juan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final JSONObject item = items.get(position);
        if (item != null) {
            // A JSON null couponWay comes back from optString as the text "null", which the last
            // branch handles. Any other unmatched code leaves the label as the row view had it.
            String couponWay = item.optString("couponWay");//优惠券类型，0:立减券，1：满减券，2：礼品券，4:奖金池
            if (couponWay != null && couponWay.length() > 0) {
                if (couponWay.equals("0")) {
                    holder.kechengInformetionJuanType.setText("立减劵");
                } else if (couponWay.equals("1")) {
                    holder.kechengInformetionJuanType.setText("满减卷");
                } else if (couponWay.equals("2")) {
                    holder.kechengInformetionJuanType.setText("礼品卷");
                } else if (couponWay.equals("4")) {
                    holder.kechengInformetionJuanType.setText("奖金池");
                } else if (couponWay.equals("null")) {
                    holder.kechengInformetionJuanType.setText("代金券");
                }
            }
            // Assigned to the shared field, so after a scroll it holds the last drawn row's value
            // rather than a given coupon's.
            couponMoney = item.optString("couponMoney");//优惠券面值
            if (!CommonUtils.isEmpty(couponMoney)) {
                // A couponMoney of "20" is shown as "￥20".
                holder.kechengInformetionJuanMoney.setText(new StringBuilder().append("￥").append(couponMoney).toString());
            }
            fullCutCouponMoney = item.optString("fullCutCouponMoney");//满减券面值-- 满多少减多少
            if (!CommonUtils.isEmpty(fullCutCouponMoney)) {
                holder.kechengInformetionJuanUsemoney.setText(fullCutCouponMoney);
            }
            String useTime = item.optString("couponEndTime");//使用时间
            if (!CommonUtils.isEmpty(useTime)) {
                if (useTime.length() > 10) {
                    // The cut runs before timestampToDate here, unlike the review adapter, which
                    // cuts the converted text.
                    useTime = LogUtils.cut(useTime, -3, 0);
                }
                String str = CommonUtils.getInstance().timestampToDate(useTime);
                if (!CommonUtils.isEmpty(str)) {
                    String[] arr = str.split(" ");
                    if (arr != null && arr.length > 0) {
                        // Only the part before the first space is kept, and its dashes become
                        // dots, so "A-B-C" shows as "A.B.C".
                        String arr0 = arr[0].replace("-", ".");
                        LogUtils.setJoinedText("使用期限 ", arr0, "之前使用", holder.kechengInformetionJuanUsedate);
                    }
                }
            }
            //已领取状态--还需判断剩余数量
            String isReceive = item.optString("isReceive");//isReceive 是否领取:1 领取 0未领取
            String status = item.optString("status");//优惠券状态 1:生效中 -1:已过期 -2:已删除
            String couponNum = item.optString("couponNumber");//优惠券每份可数量-- 如果是0表示已被领取完，禁止领取
            // couponNumber empty or "0" shows the grey 已领完 button. Otherwise status "1" gives the
            // grey claimed style when isReceive is "1" and the gradient claim button when it is
            // "0" or empty. Status "-1" and "-2" show expired and deleted; any other status leaves
            // the button unchanged.
            if (!CommonUtils.isEmpty(couponNum) && !couponNum.equals("0")) {
                if (!CommonUtils.isEmpty(status)) {
                    if (status.equals("1")) {
                        //生效中
                        if (!CommonUtils.isEmpty(isReceive)) {
                            if (isReceive.equals("1")) {
                                //已领取
                                holder.kechengInformetionJuanSure.setText("已领取");
                                // The same grey text and rounded background mark every
                                // non-claimable state: claimed, expired, deleted and used up.
                                holder.kechengInformetionJuanSure.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.juan_touming));
                                holder.kechengInformetionJuanSure.setBackground(activity.getDrawable(R.drawable.yuanjiao_back_9598a3));
                            } else if (isReceive.equals("0")) {
                                //未领取--可点击
                                holder.kechengInformetionJuanSure.setText("领取");
                                holder.kechengInformetionJuanSure.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.background_color));
                                holder.kechengInformetionJuanSure.setBackground(activity.getDrawable(R.drawable.background_jianbian_top));
                            }
                        } else {
                            holder.kechengInformetionJuanSure.setText("领取");
                            holder.kechengInformetionJuanSure.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.background_color));
                            holder.kechengInformetionJuanSure.setBackground(activity.getDrawable(R.drawable.background_jianbian_top));
                        }
                    } else if (status.equals("-1")) {
                        //过期后
                        holder.kechengInformetionJuanSure.setText("已过期");
                        holder.kechengInformetionJuanSure.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.juan_touming));
                        holder.kechengInformetionJuanSure.setBackground(activity.getDrawable(R.drawable.yuanjiao_back_9598a3));
                    } else if (status.equals("-2")) {
                        //已删除
                        holder.kechengInformetionJuanSure.setText("已删除");
                        holder.kechengInformetionJuanSure.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.juan_touming));
                        holder.kechengInformetionJuanSure.setBackground(activity.getDrawable(R.drawable.yuanjiao_back_9598a3));
                    }
                }
            } else {
                //已领取完--不可领取
                holder.kechengInformetionJuanSure.setText("已领完");
                holder.kechengInformetionJuanSure.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.juan_touming));
                holder.kechengInformetionJuanSure.setBackground(activity.getDrawable(R.drawable.yuanjiao_back_9598a3));
            }
            //领取
            holder.kechengInformetionJuanSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否领取--状态还需判断status--1:生效中
                    //已领取--- Toast提示信息 已领取等
                    String isReceive = item.optString("isReceive");//isReceive 是否领取:1 领取 0未领取
                    String status = item.optString("status");//优惠券状态 1:生效中 -1:已过期 -2:已删除
                    if (!CommonUtils.isEmpty(status)) {
                        if (status.equals("1")) {
                            String id = item.optString("id");//优惠券主键id
                            //领取时使用本条优惠券自己的面值
                            couponMoney = item.optString("couponMoney");
                            // Reloaded from this row's item because other rows' getView calls
                            // overwrite the shared fields that receiveCoupon sends.
                            fullCutCouponMoney = item.optString("fullCutCouponMoney");
                            //生效中  可领取
                            if (!CommonUtils.isEmpty(isReceive)) {
                                if (isReceive.equals("1")) {
                                    //已领取状态--不可领取
                                    Toast.makeText(activity, "此优惠卷已领取", Toast.LENGTH_SHORT).show();
                                } else if (isReceive.equals("0")) {
                                    if (!CommonUtils.isEmpty(id)) {
                                        //【未领取-可点击】---- 供更新接口用 { receiveTime 领取时间   couponId 优惠券id   phone 手机号  status 数据状态 }
                                        receiveCoupon(id);
                                    }
                                }
                            } else {
                                //直接请求--领取优惠券接口
                                if (!CommonUtils.isEmpty(id)) {
                                    //【未领取-可点击】---- 供更新接口用 { receiveTime 领取时间   couponId 优惠券id   phone 手机号  status 数据状态 }
                                    receiveCoupon(id);
                                }
                            }
                        } else if (status.equals("-1")) {
                            //已过期
                            Toast.makeText(activity, "此优惠卷已过期", Toast.LENGTH_SHORT).show();
                        } else if (status.equals("-2")) {
                            //已删除
                            Toast.makeText(activity, "此优惠卷已删除", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.kecheng_informetion_juan_money)
        public TextView kechengInformetionJuanMoney;
        @BindView(R.id.kecheng_informetion_juan_type)
        public RTextView kechengInformetionJuanType;
        @BindView(R.id.kecheng_informetion_juan_usemoney)
        public TextView kechengInformetionJuanUsemoney;
        @BindView(R.id.kecheng_informetion_juan_usedate)
        public TextView kechengInformetionJuanUsedate;
        @BindView(R.id.kecheng_informetion_juan_sure)
        public TextView kechengInformetionJuanSure;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 领取优惠券接口
     *
     * @param ids 优惠券id
     */
    private void receiveCoupon(String ids) {
        //phone手机号
        String phone = AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().loginPhone);
        //封装json数据
        JSONObject object = new JSONObject();
        // Values are taken from the adapter fields at call time, which is why the click handler
        // sets them just before calling.
        try {
            object.put("couponMoney", couponMoney);//优惠券面值
            object.put("fullCutCouponMoney", fullCutCouponMoney);//满减券面值-- 满多少减多少
            object.put("receiveTime", CommonUtils.getInstance().currentTimestamp());//领取时间
            object.put("status", "0");//数据状态
            object.put("courseId", courseId);//课程id
            object.put("phone", phone);//手机号
            object.put("couponId", ids);//优惠券id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /**
         * 请求接口
         */
        Map<String, String> headers = new LinkedHashMap<>();
        // The token read in the constructor goes in this header, and an empty string is sent when
        // none was stored.
        headers.put("x-access-token", accessToken);
        // Posts the JSON text as an application/json body, with no tag or extra params and request
        // id 0.
        PostStringRequest requestParams = new PostStringRequest(
                AppConfig.getInstance().receiveCouponUrl,
                null,
                null,
                headers,
                object.toString(),
                MediaType.parse("application/json"),
                0);
        final RequestCall httpExecutor = new RequestCall(requestParams);
        // The callback receives this adapter so it can act on it once the claim reply arrives.
        httpExecutor.execute(new KeChengInforJuanCallback(this));
    }
}
