/*
 * Renders coupon rows for a dialog from raw JSON coupon objects and a parallel list of selection
 * flags, both owned by the caller. Each row shows a type label, the couponMoney amount with a ￥
 * prefix, the fullCutCouponMoney text, a validity range built from two timestamps, and a selected
 * or normal mark. The adapter never changes either list; selection is driven by whoever holds
 * selectStates and redraws the list.
 */
package com.ralteto.app.activities.activity.adapter.infordialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ruffian.library.widget.RTextView;

import util.log.LogUtils;
import app.listeners.CommonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/*报名时候选择优惠券的数据*/
public class BaoMingYouHuiAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<JSONObject> coupons;
    public ArrayList<Boolean> selectStates;

    public BaoMingYouHuiAdapter(Context context, ArrayList<JSONObject> coupons, ArrayList<Boolean> selectStates) {
        this.context = context;
        this.coupons = coupons;
        this.selectStates = selectStates;
    }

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
            convertView = View.inflate(context, R.layout.item_dialog_baoming_youhuijuan,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        JSONObject jsonObject = coupons.get(position);
        if(jsonObject != null){
            // couponWay codes 0, 1, 2 and 4 and the literal text "null" each map to a label; any
            // other value sets no text.
            String couponWay = jsonObject.optString("couponWay");
            if(!CommonUtils.isEmpty(couponWay)){
                if(couponWay.equals("0")){ // 立减劵
                    holder.dialogBaomingYouhuiType.setText("立减劵");
                }else if(couponWay.equals("1")){ //满减卷
                    holder.dialogBaomingYouhuiType.setText("满减卷");
                }else if(couponWay.equals("2")){ //礼品卷
                    holder.dialogBaomingYouhuiType.setText("礼品卷");
                }else if(couponWay.equals("4")){ //平台卷
                    holder.dialogBaomingYouhuiType.setText("平台卷");
                }else if(couponWay.equals("null")){ // 代金券
                    holder.dialogBaomingYouhuiType.setText("代金券");
                }
            }
            String money = jsonObject.optString("couponMoney");
            if(!CommonUtils.isEmpty(money)){
                LogUtils.setJoinedText("￥",money,holder.dialogBaomingYouhuiMoney);
            }
            String useMoney = jsonObject.optString("fullCutCouponMoney");
            if(!CommonUtils.isEmpty(useMoney)){
                holder.dialogBaomingYouhuiUsemoney.setText(useMoney);
            }
            String startTime = jsonObject.optString("activityStartTime");
            String endTime = jsonObject.optString("activityEndTime");
            // startTimes and endTimes default to empty, so a missing timestamp, or one that
            // converts to an empty date, leaves that side of the range blank.
            String startTimes = "";
            if(!CommonUtils.isEmpty(startTime)){
                // Timestamps longer than ten characters are passed through LogUtils.cut with -3
                // and 0 before conversion; shorter ones are converted as they are.
                if(startTime.length() > 10){
                    startTime = LogUtils.cut(startTime, -3, 0);
                }
                String startDate = CommonUtils.getInstance().timestampToDate(startTime);
                if(!CommonUtils.isEmpty(startDate)){
                    // Only the text before the first space of the converted date is kept and each
                    // '-' becomes '.', so a result shaped "a-b-c d" yields "a.b.c".
                    String[] s = startDate.split(" ");
                    if(s != null && s.length > 0){
                        startTimes = s[0].replace("-",".");
                    }
                }
            }
            String endTimes = "";
            // The end timestamp goes through the same shortening, conversion and trimming as the
            // start.
            if(!CommonUtils.isEmpty(endTime)){
                if(endTime.length() > 10){
                    endTime = LogUtils.cut(endTime, -3, 0);
                }
                String endDate = CommonUtils.getInstance().timestampToDate(endTime);
                if(!CommonUtils.isEmpty(endDate)){
                    String[] s = endDate.split(" ");
                    if(s != null && s.length > 0){
                        endTimes = s[0].replace("-",".");
                    }
                }
            }
            // Both ends are always joined with a dash, e.g. with only an end date x known the text
            // reads 使用期限：-x.
            holder.dialogBaomingYouhuiUsedate.setText("使用期限："+startTimes+"-"+endTimes);

            // selectStates needs a non-null entry at every coupon index; the flag is read only for
            // non-null coupons.
            if(selectStates.get(position)){
                holder.dialogBaomingYouhuiSelect.setImageResource(R.mipmap.youhui_select);
            }else{
                holder.dialogBaomingYouhuiSelect.setImageResource(R.mipmap.youhui_normal);
            }
        }

        return convertView;
    }

    /**
     * Binds the five coupon row views once per inflated row.
     */
    public class ViewHolder{
        @BindView(R.id.dialog_baoming_youhui_type)
        public RTextView dialogBaomingYouhuiType;
        @BindView(R.id.dialog_baoming_youhui_money)
        public TextView dialogBaomingYouhuiMoney;
        @BindView(R.id.dialog_baoming_youhui_usemoney)
        public TextView dialogBaomingYouhuiUsemoney;
        @BindView(R.id.dialog_baoming_youhui_select)
        public ImageView dialogBaomingYouhuiSelect;
        @BindView(R.id.dialog_baoming_youhui_usedate)
        public TextView dialogBaomingYouhuiUsedate;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
