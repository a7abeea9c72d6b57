/*
 * Backs a list of coupon rows from JSONObject records, reusing row views through a ViewHolder kept
 * as each view's tag. For a record with status "1", getView picks one of two layouts by whether a
 * gift image is present. Gift rows show the image, a content label and a badge, while plain rows
 * show the course-range panel and the right-hand amount block. Both kinds then get validity dates,
 * amounts, business name and scaled distance. Taps on the badge and on the course-range panel show
 * toasts, and the adapter reads the caller's list directly.
 */
package com.ralteto.app.activities.activity.adapter.my;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.ShapeImageView;

import app.listeners.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCouponWuXiaoAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to show the toasts from both click handlers.
     */
    public Context context;
    /**
     * Starts empty but is replaced by the caller's list in the constructor; all row lookups index
     * into it.
     */
    public ArrayList<JSONObject> coupons=new ArrayList<>();

    public MyCouponWuXiaoAdapter(Context context, ArrayList<JSONObject> coupons){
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
        // The position serves as the id, so ids follow positions rather than records.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view ==null){
            view =View.inflate(context, R.layout.item_coupon_juan_wuxiao, null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)view.getTag();
        }

        // A null record skips all binding and the badge listener.
        final JSONObject coupon=coupons.get(position);
        if (coupon!=null){
            // getString throws JSONException for a missing key and ends binding at that key;
            // fields bound before it keep their new values.
            try {

                String status=coupon.optString("status");
                    if (!CommonUtils.isEmpty(status)){
                        // Only status "1" changes visibility or text; other statuses leave the row
                        // as inflated or as last used.
                        if (status.equals("1")){

                            String giftImg=coupon.optString("giftImg");
                            // A non-empty giftImg marks a gift row; both branches set all five
                            // visibility switches so a recycled view never keeps the other
                            // layout's mix.
                            if (!CommonUtils.isEmpty(giftImg)){
                                viewHolder.itemCouponWuxiaoContent.setVisibility(View.VISIBLE);
                                viewHolder.itemCouponWuxiaoShiyongKecheng.setVisibility(View.GONE);
                                viewHolder.itemCouponWuxiaoLogo.setVisibility(View.VISIBLE);
                                viewHolder.itemCouponWuxiaoRight.setVisibility(View.GONE);
                                viewHolder.itemCouponWuxiaoGuoqi.setVisibility(View.VISIBLE);

                                // ImageLoader loads the image from giftImg into the logo view
                                // using the app's shared display options.
                                ImageLoader.getInstance().displayImage(giftImg ,viewHolder.itemCouponWuxiaoLogo, MyApplication.imageOptions());
                                // Gift titles come from the key "giftNane" through getString, so a
                                // gift record without that key stops binding here, before the
                                // dates and amounts.
                                String title=coupon.getString("giftNane");
                                if (!CommonUtils.isEmpty(title)) {
                                    viewHolder.itemCouponWuxiaoTitle.setText(title);
                                }
                            }else{
                                viewHolder.itemCouponWuxiaoContent.setVisibility(View.GONE);
                                viewHolder.itemCouponWuxiaoShiyongKecheng.setVisibility(View.VISIBLE);
                                viewHolder.itemCouponWuxiaoLogo.setVisibility(View.GONE);
                                viewHolder.itemCouponWuxiaoRight.setVisibility(View.VISIBLE);
                                viewHolder.itemCouponWuxiaoGuoqi.setVisibility(View.GONE);


                                // Plain coupons read couponName with optString, so a missing name
                                // only skips the title instead of ending binding.
                                String title=coupon.optString("couponName");
                                if (!CommonUtils.isEmpty(title)) {
                                    viewHolder.itemCouponWuxiaoTitle.setText(title);
                                }
                            }


                            String startTime2=coupon.getString("couponStartTime");
                            String endTime2=coupon.getString("couponEndTime");
                            String startTime="";
                            String endTime="";
                            // Times are handled as in the full-coupon list: the text "null" counts
                            // as absent, values over 10 characters lose their last three, e.g.
                            // "1234567890123" to "1234567890", and a dashed result becomes dotted
                            // and is cut at the first space.
                            if (startTime2!=null&&!startTime2.equals("null")){
                                Log.e("manjian","获取startime="+startTime2);
                                //超过10位时去掉末尾三位
                                if (startTime2.length()>10) {
                                    startTime2 = startTime2.substring(0, startTime2.length() - 3);

                                }
                                startTime= CommonUtils.getInstance().timestampToDate(startTime2);
                                if (startTime!=null&&startTime.contains("-")){
                                    startTime=startTime.replace("-",".");
                                    startTime=startTime.split(" ")[0];
                                }

                            }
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

                            // An absent side leaves only the separator, so an unknown start shows
                            // "-" followed by the end date.
                            viewHolder.itemCouponWuxiaoDate.setText("使用期限："+startTime+"-"+endTime);

                            // couponMoney and fullCutCouponMoney use getString, so either one
                            // missing ends binding; businessName uses optString and is just
                            // skipped when absent.
                            String money=coupon.getString("couponMoney");
                            if (!CommonUtils.isEmpty(money)){
                                viewHolder.itemCouponWuxiaoRightMoney.setText(money);
                            }

                            String manjian=coupon.getString("fullCutCouponMoney");
                            if (!CommonUtils.isEmpty(manjian)){
                                viewHolder.itemCouponWuxiaoRightManjian.setText(manjian);
                            }

                            String jigoun=coupon.optString("businessName");
                            if (!CommonUtils.isEmpty(jigoun)){
                                viewHolder.itemCouponWuxiaoJigouname.setText(jigoun);
                            }

                            String distance=coupon.getString("distance");
                            if (!CommonUtils.isEmpty(distance)){
                                // Example: "12345" × 0.0001 = 1.2345, shown as "1.23".
                                double howlong=(Double.parseDouble(distance))*0.0001;
                                // Always two decimals: a distance of "30000" × 0.0001 = 3.0 prints
                                // as "3.00".
                                DecimalFormat df =new DecimalFormat("0.00");
                                String datastr=df.format(howlong);
                                viewHolder.itemCouponWuxiaoHowlong.setText(datastr+"");
                            }

                        }
                    }



            } catch (JSONException e) {
                e.printStackTrace();
            }


            //点击 已过期
            viewHolder.itemCouponWuxiaoGuoqi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The badge shows a centred toast through CommonUtils.
                    CommonUtils.showCenterToast(context,"此卷已过期！");
                }
            });



        }

        //点击适用课程
        viewHolder.itemCouponWuxiaoShiyongKecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same mapping as the full-coupon list: "0" or "1" picks a label, other values
                // leave it empty, and an empty or missing range shows no toast.
                String usingrange=coupon.optString("couponUsingRange");
                if (!CommonUtils.isEmpty(usingrange)){
                    String yongcheng="";
                    if (usingrange.equals("0")){
                        yongcheng="全部课程";
                    }else if (usingrange.equals("1")){
                        yongcheng="部分课程";

                    }
                    Toast toast=Toast.makeText(context,"适用课程："+yongcheng,Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
                    toast.show();
                }
            }
        });

        return view;
    }



    /**
     * Holds the eleven widgets of item_coupon_juan_wuxiao, covering both the gift layout (logo,
     * content, badge) and the plain layout (course-range panel, right-hand block).
     */
    public class ViewHolder{

        @BindView(R.id.item_coupon_wuxiao_title)
        public TextView itemCouponWuxiaoTitle;
        @BindView(R.id.item_coupon_wuxiao_guoqi)
        public ImageView itemCouponWuxiaoGuoqi;
        @BindView(R.id.item_coupon_wuxiao_date)
        public TextView itemCouponWuxiaoDate;
        @BindView(R.id.item_coupon_wuxiao_shiyong_kecheng)
        public LinearLayout itemCouponWuxiaoShiyongKecheng;
        @BindView(R.id.item_coupon_wuxiao_right_money)
        public TextView itemCouponWuxiaoRightMoney;
        @BindView(R.id.item_coupon_wuxiao_right_manjian)
        public TextView itemCouponWuxiaoRightManjian;
        @BindView(R.id.item_coupon_wuxiao_jigouname)
        public TextView itemCouponWuxiaoJigouname;
        @BindView(R.id.item_coupon_wuxiao_howlong)
        public TextView itemCouponWuxiaoHowlong;
        @BindView(R.id.item_coupon_wuxiao_logo)
        public ShapeImageView itemCouponWuxiaoLogo;
        @BindView(R.id.item_coupon_wuxiao_content)
        public TextView itemCouponWuxiaoContent;
        @BindView(R.id.item_coupon_wuxiao_right)
        public LinearLayout itemCouponWuxiaoRight;

        public ViewHolder(View view){
            // ButterKnife fills each @BindView field from this row view by its id, using the
            // generated ViewBinder in this package.
            ButterKnife.bind(this,view);

        }
    }


}
