/*
 * Backs a list of coupon rows with JSONObject records, one row per record, and reuses row views
 * through a ViewHolder kept as each view's tag. getView first blanks every text field. It then
 * fills the title, validity dates, amounts, business name and scaled distance, but only when the
 * record's status is "1", turning millisecond-length timestamps into dot-separated dates. Each row
 * also gets a button that opens MainActivity and a course-range panel that shows a toast. The
 * adapter keeps the caller's list itself, so changes to that list reach the screen only once the
 * adapter is told through notifyDataSetChanged.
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

public class MyCouponManJianAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and to start MainActivity and show toasts from the click handlers.
     */
    public Context context;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, which
     * getCount, getItem and getView all read by index.
     */
    public ArrayList<JSONObject> coupons=new ArrayList<>();

    public MyCouponManJianAdapter(Context context, ArrayList<JSONObject> coupons){
        this.context=context;
        this.coupons=coupons;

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
        // The row's position doubles as its id, so an id follows the position, not the record,
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view ==null){
            view =View.inflate(context, R.layout.item_coupon_juan_all, null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)view.getTag();
        }

        // A recycled view still shows the previous row's text, so all six text fields are blanked
        // first; any field this record cannot fill then stays empty instead of showing another
        // coupon's data.
        viewHolder.itemCouponJuanTitle.setText("");
        viewHolder.itemCouponJuanDate.setText("");
        viewHolder.itemCouponJuanRightMoney.setText("");
        viewHolder.itemCouponJuanRightManjian.setText("");
        viewHolder.itemCouponJuanJigouname.setText("");
        viewHolder.itemCouponJuanHowlong.setText("");

        // A null record skips all binding and the go-use listener, leaving the row with the
        // blanked fields.
        final JSONObject coupon=coupons.get(position);
        if (coupon!=null){
            // getString throws JSONException when a key is absent, and the catch below then ends
            // binding at that key; fields bound before it keep their new values and later ones
            // stay blank.
            try {

                    String status=coupon.optString("status");
                    if (!CommonUtils.isEmpty(status)){
                        // Only status "1" fills fields; an empty or other status leaves all six
                        // text fields blank.
                        if (status.equals("1")){

                            String title=coupon.getString("couponName");
                            if (!CommonUtils.isEmpty(title)) {
                                viewHolder.itemCouponJuanTitle.setText(title);
                            }

                            String startTime2=coupon.getString("couponStartTime");
                            String endTime2=coupon.getString("couponEndTime");
                            String startTime="";
                            String endTime="";
                            // A JSON null comes back from getString as the text "null", so that
                            // text is treated like a missing time and the start side of the date
                            // line stays empty.
                            if (startTime2!=null&&!startTime2.equals("null")){
                                Log.e("manjian","获取startime="+startTime2);
                                //超过10位时去掉末尾三位
                                if (startTime2.length()>10) {
                                    // A 13-digit millisecond value such as "1234567890123" becomes
                                    // "1234567890", the seconds form passed to timestampToDate;
                                    // values of 10 characters or fewer pass unchanged.
                                    startTime2 = startTime2.substring(0, startTime2.length() - 3);

                                }
                                startTime= CommonUtils.getInstance().timestampToDate(startTime2);
                                // When the formatted result has dashes, each dash becomes a dot
                                // and only the text before the first space is kept, so "A-B-C D"
                                // becomes "A.B.C"; a result without a dash is shown as returned.
                                if (startTime!=null&&startTime.contains("-")){
                                    startTime=startTime.replace("-",".");
                                    startTime=startTime.split(" ")[0];
                                }

                            }
                            // The end time goes through the same null check, trimming and
                            // reformatting as the start time.
                            if (endTime2!=null&&!endTime2.equals("null")){

                                if (endTime2.length()>10) {
                                    endTime2 = endTime2.substring(0, endTime2.length() - 3);
                                }
                                endTime= CommonUtils.getInstance().timestampToDate(endTime2);
                                if (endTime!=null&&endTime.contains("-")){
                                    endTime=endTime.replace("-",".");
                                    endTime=endTime.split(" ")[0];
                                }
                            }

                            // An absent side leaves only the separator dash, so an unknown end
                            // shows the start date followed by "-".
                            viewHolder.itemCouponJuanDate.setText("使用期限："+startTime+"-"+endTime);

                            String money=coupon.getString("couponMoney");
                            if (!CommonUtils.isEmpty(money)){
                                viewHolder.itemCouponJuanRightMoney.setText(money);
                            }

                            String manjian=coupon.getString("fullCutCouponMoney");
                            if (!CommonUtils.isEmpty(manjian)){
                                viewHolder.itemCouponJuanRightManjian.setText(manjian);
                            }

                            String jigoun=coupon.optString("businessName");
                            if (!CommonUtils.isEmpty(jigoun)){
                                viewHolder.itemCouponJuanJigouname.setText(jigoun);
                            }

                            String distance=coupon.getString("distance");
                            if (!CommonUtils.isEmpty(distance)){
                                // Example: "12345" × 0.0001 = 1.2345, shown as "1.23".
                                double howlong=(Double.parseDouble(distance))*0.0001;
                                // The pattern "0.00" always gives two decimals, so a distance of
                                // "5000" × 0.0001 prints as "0.50".
                                DecimalFormat df =new DecimalFormat("0.00");
                                String datastr=df.format(howlong);
                                viewHolder.itemCouponJuanHowlong.setText(datastr+"");
                            }

                        }
                    }



            } catch (JSONException e) {
                e.printStackTrace();
            }


            //点击去使用
            viewHolder.itemCouponJuanUses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap starts MainActivity from the adapter's context.
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                }
            });



        }

        //点击适用课程
        viewHolder.itemCouponJuanShiyongKecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Range "0" and "1" each pick one of two labels; any other non-empty value shows
                // the prefix with nothing after it, and an empty or missing range shows no toast.
                String usingrange=coupon.optString("couponUsingRange");
                if (!CommonUtils.isEmpty(usingrange)){
                    String yongcheng="";
                    if (usingrange.equals("0")){
                        yongcheng="全部课程";
                    }else if (usingrange.equals("1")){
                        yongcheng="部分课程";

                    }
                    Toast toast=Toast.makeText(context,"适用课程："+yongcheng,Toast.LENGTH_SHORT);
                    // Centres the toast vertically on screen instead of using the default
                    // position.
                    toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
                    toast.show();
                }
            }
        });


        return view;
    }



    /**
     * Holds the eight widgets of item_coupon_juan_all so getView does not look them up again for
     * each recycled row; being static, it keeps no reference to the adapter.
     */
    public static class ViewHolder{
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
        @BindView(R.id.item_coupon_juan_uses)
        public RTextView itemCouponJuanUses;
        @BindView(R.id.item_coupon_juan_jigouname)
        public TextView itemCouponJuanJigouname;
        @BindView(R.id.item_coupon_juan_howlong)
        public TextView itemCouponJuanHowlong;

        public ViewHolder(View view){
            // ButterKnife fills each @BindView field from this row view by its id, using the
            // generated ViewBinder in this package.
            ButterKnife.bind(this,view);

        }
    }


}
