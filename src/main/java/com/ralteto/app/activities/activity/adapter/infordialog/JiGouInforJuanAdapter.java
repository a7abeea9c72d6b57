/*
 * Shows the coupons offered on the JiGouInformetionActivity screen and lets the user claim one.
 * getView renders each JSON coupon's type, amount, threshold and end date, plus a claim button
 * whose text and style follow its remaining count, status and isReceive flag. Tapping the button
 * rereads that row's coupon and either shows a toast for claimed, expired or deleted coupons or
 * calls receiveCoupon, which posts a JSON claim request and hands the reply to
 * JiGouInforJuanCallback with this adapter. The couponMoney and fullCutMoney fields carry the
 * tapped row's amounts into that request.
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
import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;
import com.ruffian.library.widget.RTextView;

import androidx.core.content.ContextCompat;
import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;
import util.log.LogUtils;
import app.binding.dialog.JiGouInforJuanCallback;
import app.listeners.CommonUtils;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;

import okhttp3.MediaType;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/*机构详情页显示和领取卷*/
public class JiGouInforJuanAdapter extends BaseAdapter {
    public JiGouInformetionActivity activity;
    /**
     * Scratch copies of the last coupon amounts read: getView overwrites them for every row it
     * draws, and the click handler sets them again from its own row just before receiveCoupon
     * reads them, so the request carries the tapped coupon's values rather than those of the last
     * row drawn.
     */
    public String couponMoney;
    public String fullCutMoney;

    /**
     * The activity serves as the Context for inflating, colors, drawables and toasts, and as the
     * context for reading the login phone in receiveCoupon.
     */
    public JiGouInforJuanAdapter(JiGouInformetionActivity activity, ArrayList<JSONObject> coupons) {
        this.activity = activity;
        this.coupons = coupons;
    }

    public ArrayList<JSONObject> coupons;

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = View.inflate(activity, R.layout.item_kecheng_infor_juan,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        JSONObject jsonObject = coupons.get(position);
        if(jsonObject != null){
            String couponWay = jsonObject.optString("couponWay");
            // Codes 0, 1, 2 and 4 and the literal text "null" each get a label; any other value
            // sets no text.
            if(couponWay != null && couponWay.length() > 0){
                if(couponWay.equals("0")){ // 立减劵
                    holder.kechengInformetionJuanType.setText("立减劵");
                }else if(couponWay.equals("1")){ //满减卷
                    holder.kechengInformetionJuanType.setText("满减卷");
                }else if(couponWay.equals("2")){ //礼品卷
                    holder.kechengInformetionJuanType.setText("礼品卷");
                }else if(couponWay.equals("4")){ //奖金池
                    holder.kechengInformetionJuanType.setText("奖金池");
                }else if(couponWay.equals("null")){ // 代金券
                    holder.kechengInformetionJuanType.setText("代金券");
                }
            }
            couponMoney = jsonObject.optString("couponMoney");
            if(!CommonUtils.isEmpty(couponMoney)){
                holder.kechengInformetionJuanMoney.setText(LogUtils.newBuilder("￥").append(couponMoney).toString());
            }
            fullCutMoney = jsonObject.optString("fullCutCouponMoney");
            if(!CommonUtils.isEmpty(fullCutMoney)){
                holder.kechengInformetionJuanUsemoney.setText(fullCutMoney);
            }
            String endTime = jsonObject.optString("couponEndTime");
            if(!CommonUtils.isEmpty(endTime)){
                // A timestamp longer than ten characters is passed through LogUtils.cut with -3
                // and 0 before conversion; the date part before the first space then has each '-'
                // turned into '.' and is shown between the 使用期限 prefix and the 之前使用 suffix.
                if(endTime.length() > 10){
                    endTime = LogUtils.cut(endTime, -3, 0);
                }
                String endTimes = CommonUtils.getInstance().timestampToDate(endTime);
                if(!CommonUtils.isEmpty(endTimes)){
                    String[] s = endTimes.split(" ");
                    if(s != null && s.length > 0){
                        endTimes = s[0].replace("-",".");
                        LogUtils.setJoinedText("使用期限 ", endTimes, "之前使用", holder.kechengInformetionJuanUsedate);
                    }
                }
            }

            String isReceive = jsonObject.optString("isReceive");//是否已领取 “1” 已领取，“0”未领取
            String status = jsonObject.optString("status"); //  优惠券状态（1 可领取；-1 已过期；-2 已删除）
            String couponNumber = jsonObject.optString("couponNumber"); //优惠券数量

            // A missing or zero couponNumber overrides everything else and shows 已领完; otherwise
            // status picks the state: 1 shows 领取 unless isReceive is "1", -1 shows 已过期 and -2
            // shows 已删除. E.g. couponNumber "3", status "1", isReceive "" gives the active 领取
            // button.
            if(!CommonUtils.isEmpty(couponNumber) && !couponNumber.equals("0")){
                if(!CommonUtils.isEmpty(status)){
                    if(status.equals("1")){ //优惠券领取
                        if(!CommonUtils.isEmpty(isReceive)){
                            if(isReceive.equals("1")){ // 已领取
                                holder.kechengInformetionJuanSure.setText("已领取");
                                // Claimed, expired, deleted and used-up states share the
                                // juan_touming text color on the yuanjiao_back_9598a3 background;
                                // claimable rows use background_color on background_jianbian_top.
                                holder.kechengInformetionJuanSure.setTextColor(ContextCompat.getColor(activity, R.color.juan_touming));
                                holder.kechengInformetionJuanSure.setBackground(activity.getDrawable(R.drawable.yuanjiao_back_9598a3));
                            }else if(isReceive.equals("0")){ // 可领取
                                String id = jsonObject.optString("id");
                                holder.kechengInformetionJuanSure.setText("领取");
                                holder.kechengInformetionJuanSure.setTextColor(ContextCompat.getColor(activity, R.color.background_color));
                                holder.kechengInformetionJuanSure.setBackground(activity.getDrawable(R.drawable.background_jianbian_top));
                            }
                        }else{
                            String id = jsonObject.optString("id");
                            holder.kechengInformetionJuanSure.setText("领取");
                            holder.kechengInformetionJuanSure.setTextColor(ContextCompat.getColor(activity, R.color.background_color));
                            holder.kechengInformetionJuanSure.setBackground(activity.getDrawable(R.drawable.background_jianbian_top));
                        }
                    }else if(status.equals("-1")){ //已过期
                        holder.kechengInformetionJuanSure.setText("已过期");
                        holder.kechengInformetionJuanSure.setTextColor(ContextCompat.getColor(activity, R.color.juan_touming));
                        holder.kechengInformetionJuanSure.setBackground(activity.getDrawable(R.drawable.yuanjiao_back_9598a3));
                    }else if(status.equals("-2")){ //己删除
                        holder.kechengInformetionJuanSure.setText("已删除");
                        holder.kechengInformetionJuanSure.setTextColor(ContextCompat.getColor(activity, R.color.juan_touming));
                        holder.kechengInformetionJuanSure.setBackground(activity.getDrawable(R.drawable.yuanjiao_back_9598a3));
                    }
                }
            }else{
                holder.kechengInformetionJuanSure.setText("已领完");
                holder.kechengInformetionJuanSure.setTextColor(ContextCompat.getColor(activity, R.color.juan_touming));
                holder.kechengInformetionJuanSure.setBackground(activity.getDrawable(R.drawable.yuanjiao_back_9598a3));
            }

            // Set on each bind of a non-null coupon, replacing the previous listener and capturing
            // this row's jsonObject, so a recycled button acts on the coupon it currently shows.
            holder.kechengInformetionJuanSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 领取时使用当前这张卷的金额
                    couponMoney = jsonObject.optString("couponMoney");
                    fullCutMoney = jsonObject.optString("fullCutCouponMoney");

                    String isReceive = jsonObject.optString("isReceive");//是否已领取 “1” 已领取，“0”未领取
                    String status = jsonObject.optString("status"); //  优惠券状态（1 可领取；-1 已过期；-2 已删除）
                    // On tap, status 1 with isReceive "0" or empty sends a claim when id is
                    // non-empty; isReceive "1", status -1 and status -2 only show a toast; an
                    // empty or other status does nothing.
                    if(!CommonUtils.isEmpty(status)){
                        if(status.equals("1")){ //优惠券领取
                            if(!CommonUtils.isEmpty(isReceive)) { //优惠券是否已领取
                                if(isReceive.equals("1")){ // 已领取过
                                    Toast.makeText(activity,"此优惠卷已领取",Toast.LENGTH_SHORT).show();
                                }else if(isReceive.equals("0")){ //可领取
                                    String id = jsonObject.optString("id");
                                    if(!CommonUtils.isEmpty(id)){
                                        receiveCoupon(JiGouInforJuanAdapter.this, id);
                                    }
                                    notifyDataSetChanged();
                                }
                            }else {
                                String id = jsonObject.optString("id");
                                if(!CommonUtils.isEmpty(id)){
                                    receiveCoupon(JiGouInforJuanAdapter.this, id);
                                }
                            }
                        }else if(status.equals("-1")){
                            Toast.makeText(activity,"此优惠卷已过期",Toast.LENGTH_SHORT).show();
                        }else if(status.equals("-2")){
                            Toast.makeText(activity,"此优惠卷已删除",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Builds the claim body from the adapter's couponMoney and fullCutMoney, the current
     * timestamp, a status of "0", the login phone read from AppPreferences and the coupon id, then
     * posts it as application/json to receiveCouponUrl.
     */
    public static void receiveCoupon(final JiGouInforJuanAdapter adapter, String id){
        String phone =  AppPreferences.getInstance().getString2(adapter.activity,AppPreferences.getInstance().loginPhone);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("couponMoney",adapter.couponMoney);
            jsonObject.put("fullCutCouponMoney",adapter.fullCutMoney);
            jsonObject.put("receiveTime", CommonUtils.getInstance().currentTimestamp());
            jsonObject.put("status", "0");
            jsonObject.put("phone", phone);
            jsonObject.put("couponId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = AppConfig.getInstance().receiveCouponUrl;
        MediaType mediaType = MediaType.parse("application/json");
        String json = jsonObject.toString();
        PostStringRequest params = new PostStringRequest(url, null, null, null, json,mediaType, 0);
        RequestCall httpExecutor = new RequestCall(params);
        // The reply goes to a JiGouInforJuanCallback built around this adapter.
        httpExecutor.execute(new JiGouInforJuanCallback(adapter));
    }

    /**
     * Holds the five row views found once by ButterKnife; kechengInformetionJuanSure is the claim
     * button, restyled on every bind.
     */
    public class ViewHolder{
        @BindView(R.id.kecheng_informetion_juan_type)
        public RTextView kechengInformetionJuanType;
        @BindView(R.id.kecheng_informetion_juan_money)
        public TextView kechengInformetionJuanMoney;
        @BindView(R.id.kecheng_informetion_juan_usemoney)
        public TextView kechengInformetionJuanUsemoney;
        @BindView(R.id.kecheng_informetion_juan_sure)
        public TextView kechengInformetionJuanSure;
        @BindView(R.id.kecheng_informetion_juan_usedate)
        public TextView kechengInformetionJuanUsedate;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
