/*
 * Shows voucher rows from an ArrayList of JSONObjects. getView reuses rows through the ViewHolder
 * in the view tag and blanks six text fields. It refills them only for coupons whose status is
 * '1', with name, validity dates, face value, threshold, business name and a scaled distance. Rows
 * also get click listeners: the use button opens MainActivity, and the applicable-courses area
 * shows a centred toast naming the coupon's course range. Several fields are read with getString,
 * so one missing key throws JSONException and stops filling the rest of that row.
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
import app.listeners.CommonUtils;
import com.ruffian.library.widget.RTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *    代金卷--全部的卷
 */

public class MyCouponDaiJinAdapter extends BaseAdapter{
    /**
     * This initial list is always replaced in the constructor, which stores the caller's list
     * reference.
     */
    public ArrayList<JSONObject> list = new ArrayList<JSONObject>();
    public Context context;
    public  MyCouponDaiJinAdapter(Context context,ArrayList<JSONObject> list){
         this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if(view == null){
            view = View.inflate(context, R.layout.item_coupon_juan_all,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        final JSONObject  coupon= list.get(position);

        if(coupon != null){
            try {
                // Blanking first means a row with another status, or one whose lookup throws
                // partway, shows empty fields instead of a recycled coupon's text for every field
                // not yet reached.
                holder.itemCouponJuanTitle.setText("");
                holder.itemCouponJuanDate.setText("");
                holder.itemCouponJuanRightMoney.setText("");
                holder.itemCouponJuanRightManjian.setText("");
                holder.itemCouponJuanJigouname.setText("");
                holder.itemCouponJuanHowlong.setText("");
                String statas = coupon.optString("status");
                // Only status '1' is filled in; any other value, or no status, leaves the row
                // blank apart from its listeners.
                if(!CommonUtils.isEmpty(statas) && statas.equals("1")){
                    // getString throws JSONException when couponName is missing, which ends the
                    // fill for this row at the catch below.
                    String couponName = coupon.getString("couponName");//卷名
                    if(!CommonUtils.isEmpty(couponName)){
                        holder.itemCouponJuanTitle.setText(couponName);
                    }
                    String startTime = coupon.getString("couponStartTime");
                    String endTime = coupon.getString("couponEndTime");
                    String myStartTime ="";//开始时间
                    String myEndTime ="";//结束时间
                    // getString turns a JSON null into the text 'null', so that string is excluded
                    // as well as a Java null.
                    if(startTime != null && !startTime.equals("null")){
                        Log.e("manjian","获取startime="+startTime);
                        String newStartTime = startTime;
                        //对于自己传过去的时间戳要去掉后面的三个0
                        if (newStartTime.length()>10) {
                            // Same three-character trim as the other timestamps; 13 characters
                            // become 10.
                            newStartTime = newStartTime.substring(0,newStartTime.length()-3);
                        }
                        myStartTime = CommonUtils.getInstance().timestampToDate(newStartTime);
                        if(myStartTime != null && myStartTime.contains("-")){
                            // Turns 'yyyy-MM-dd hh:mm' into 'yyyy.MM.dd': dashes become dots and
                            // everything after the first space is dropped.
                            myStartTime = myStartTime.replace("-",".").split(" ")[0];
                        }
                    }
                    if(endTime != null && !endTime.equals("null")){
                        String newEndTime = endTime;
                        //对于自己传过去的时间戳要去掉后面的三个0
                        if (newEndTime.length()>10) {
                            newEndTime = newEndTime.substring(0,newEndTime.length()-3);
                        }
                        myEndTime = CommonUtils.getInstance().timestampToDate(newEndTime);
                        if(myEndTime != null && myEndTime.contains("-")){
                            myEndTime = myEndTime.replace("-",".").split(" ")[0];
                        }
                    }
                    // Written even when one or both dates are missing; for example, it reads
                    // '使用期限：-' when both are missing.
                    holder.itemCouponJuanDate.setText("使用期限："+myStartTime+"-"+myEndTime);
                    String couponMoney = coupon.getString("couponMoney");//卷的金额
                    if(!CommonUtils.isEmpty(couponMoney)){
                        holder.itemCouponJuanRightMoney.setText(couponMoney);
                    }
                    // fullCutCouponMoney is shown as the threshold text; like couponMoney, a
                    // missing key throws here.
                    String youhuiJuanMoney = coupon.getString("fullCutCouponMoney");//优惠卷金额
                    if(!CommonUtils.isEmpty(youhuiJuanMoney))
                        holder.itemCouponJuanRightManjian.setText(youhuiJuanMoney);
                    String businessName = coupon.optString("businessName");//商家名字
                    if(!CommonUtils.isEmpty(businessName)){
                        holder.itemCouponJuanJigouname.setText(businessName);
                    }
                    // Read with getString, so a coupon without distance throws after the earlier
                    // fields are already set.
                    String distance = coupon.getString("distance");//距离
                    if(!CommonUtils.isEmpty(distance)){
                        // It is scaled by 0.0001 and shown with two decimals, e.g. "25000"
                        // becomes 2.5 and is shown as "2.50".
                        double dis = Double.parseDouble(distance);
                        // A non-numeric distance makes parseDouble throw NumberFormatException,
                        // which the JSONException catch does not handle.
                        double myDis = 0.0001*dis;
                        // DecimalFormat rounds HALF_EVEN by default and always writes two
                        // decimals; for example, 0.0001 × 12345 = 1.2345 shows as '1.23'.
                        DecimalFormat df = new DecimalFormat("0.00");
                        distance = df.format(myDis);
                        holder.itemCouponJuanHowlong.setText(distance+"");
                    }

                }
            } catch (JSONException e) {
                // The stack trace is the only handling; the row keeps the fields set before the
                // exception.
                e.printStackTrace();
            }


            //使用
            holder.itemCouponJuanUses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The target does not depend on the coupon, so every use button starts
                    // MainActivity from the adapter's context in the same way.
                    Intent intent = new Intent(context,MainActivity.class);
                    context.startActivity(intent);
                }
            });
        }

        //使用课程
        holder.itemCouponJuanShiyongKecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read at click time from the coupon captured for this bind. '0' shows 全部课程, '1'
                // shows 部分课程, and any other non-empty value shows an empty course name. An empty
                // or missing value shows no toast.
                String curry =coupon.optString("couponUsingRange");//适用课程(0：全部课程，1：部分课程)
                if(!CommonUtils.isEmpty(curry)){
                    String kecheng = "";
                if(curry.equals("0")){
                    kecheng = "全部课程";
                  }
                if(curry.equals("1")){
                    kecheng = "部分课程";
                    }
                    // The toast is centred vertically on screen with no offset before it is shown.
                    Toast toast = Toast.makeText(context,"适用课程："+kecheng,Toast.LENGTH_SHORT);
                    //可以控制toast显示的位置
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

                    //显示toast信息
                    toast.show();
                        }
                }
        });



        return view;
    }
  /**
   * A static holder, unlike the inner holders of the other adapters here; ButterKnife fills its
   * eight views in the constructor through MyCouponDaiJinAdapter$ViewHolder_ViewBinder.
   */
  public static class ViewHolder{
        //左边布局
        @BindView(R.id.item_coupon_juan_title)
        public TextView itemCouponJuanTitle;
        @BindView(R.id.item_coupon_juan_date)
        public TextView itemCouponJuanDate;
        //右边布局
        @BindView(R.id.item_coupon_juan_right_money)
        public TextView itemCouponJuanRightMoney;//面值
        @BindView(R.id.item_coupon_juan_right_manjian)
        public TextView itemCouponJuanRightManjian;//条件
        @BindView(R.id.item_coupon_juan_jigouname)
        public TextView itemCouponJuanJigouname;//机构名字
        @BindView(R.id.item_coupon_juan_shiyong_kecheng)
        public LinearLayout itemCouponJuanShiyongKecheng;//使用课程
        @BindView(R.id.item_coupon_juan_howlong)
        public TextView itemCouponJuanHowlong;//距离
        @BindView(R.id.item_coupon_juan_uses)
        public RTextView itemCouponJuanUses;//使用按钮
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

}
