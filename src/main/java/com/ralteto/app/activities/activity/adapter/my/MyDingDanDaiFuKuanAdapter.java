/*
 * Fills each row of an unpaid-order list from one JSONObject per position, showing the business,
 * course, student, trade time, order number, amounts and a 30-minute payment countdown. getView
 * reuses row views through ViewHolder. Before rebinding a row it stops that row's timer and clears
 * its image tags. It then loads the logo and course image with Volley and the package details with
 * an OkHttp GET. The orders and checkedStates lists come from the owning fragment, and an
 * expand/collapse click flips one checkedStates entry and redraws. cancelOrder sends the cancel
 * request and, on a 200 code, makes the fragment reload from page one.
 */
package com.ralteto.app.activities.activity.adapter.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.dingdan.Fragment_DingDan_DaiFuKuan;
import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;
import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import com.zhy.http.okhttp.request.RequestCall;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import app.activities.my.order.DaiFuKuanCountDownTimer;
import app.activities.my.order.PendingCourseInfoCallback;
import app.listeners.CommonUtils;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;

import okhttp3.Call;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDingDanDaiFuKuanAdapter  extends BaseAdapter {

    public Fragment_DingDan_DaiFuKuan fragment;
    /**
     * Holds the expanded flag for each row, indexed like orders. It must hold at least getCount()
     * entries, because getView reads checkedStates.get(position) for every row.
     */
    public ArrayList<Boolean> checkedStates;
    public ArrayList<JSONObject> orders;
    /**
     * Read once at construction from AppPreferences and sent as the x-access-token header on every
     * cancel request.
     */
    public final String accessToken;

    @Override
    public int getCount() {
        return orders.size();
    }
    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so they shift when orders are removed.
        return position;
    }


    /**
     * The fragment must already be attached, because its activity is used both for the token
     * lookup and to create this adapter's own Volley request queue.
     */
    public MyDingDanDaiFuKuanAdapter(Fragment_DingDan_DaiFuKuan fragment, ArrayList<Boolean> checkedStates, ArrayList<JSONObject> orders) {
        this.fragment= fragment;
        this.checkedStates= checkedStates;
        this.orders= orders;
        this.listBitmaps = new ArrayList<>();
        this.accessToken = AppPreferences.getInstance().getString2(fragment.getActivity(),AppPreferences.getInstance().token);
        this.requestQueue = Volley.newRequestQueue(fragment.getActivity());
    }

    public RequestQueue requestQueue;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    };
    private ArrayList<Bitmap> listBitmaps;


    /**
     * Tags the view with its URL before queueing, so a late response is applied only if the view
     * still expects that URL. Because getView clears the tag on rebinding, responses meant for a
     * recycled row's earlier order are dropped. Volley decodes the image to at most 300x200 in
     * ARGB_8888, and a failed request leaves the view empty.
     */
    public void loadImage(final String url, final ImageView imageView){
        imageView.setTag(R.id.dingdan_daizhifu_image, url);
        ImageRequest  request = new ImageRequest(url, new Response.Listener(){
            @Override
            public void onResponse(Object response) {
                Bitmap mBitmap = (Bitmap) response;
                if (url.equals(imageView.getTag(R.id.dingdan_daizhifu_image))) {
                    imageView.setImageBitmap(mBitmap);
                }
            }
        }, 300, 200,  Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        requestQueue.add(request);
    }



    @SuppressLint("setTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            /**
             * 第一次加载就找控件 加入树
             */
            convertView = View.inflate(fragment.getActivity(), R.layout.item_dingdan_daifukuan,null);
            holder=new ViewHolder(convertView);
            /**
             * 放入标签
             */
            convertView.setTag(holder);

        } else {
            /**
             * 不是初次加载
             */
            holder = (ViewHolder) convertView.getTag();


        }

        holder.dingdanDaizhifuPaikeCencel.setVisibility(View.VISIBLE);
        // Rebinding a recycled row first stops the timer left from the row's previous order.
        // Otherwise that timer would keep driving this holder's views with another order's
        // remaining time.
        if(holder.countDownTimer != null){
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
        // Clearing the tags and drawables stops a reused view from showing, or later receiving,
        // the image of the order it displayed before.
        holder.dingdanDaizhifuJigouLogo.setTag(R.id.dingdan_daizhifu_image, null);
        holder.dingdanDaizhifuJigouLogo.setImageDrawable(null);
        holder.dingdanDaizhifuImage.setTag(R.id.dingdan_daizhifu_image, null);
        holder.dingdanDaizhifuImage.setImageDrawable(null);
        JSONObject jsonObject = orders.get(position);
        if(jsonObject!= null){

            String logo =  jsonObject.optString("businessLogo");
            if(!CommonUtils.isEmpty(logo)){
                loadImage(logo, holder.dingdanDaizhifuJigouLogo);
            }

            String businessName =  jsonObject.optString("businessName");
            if(businessName!= null && !businessName.equals("null")){
                holder.dingdanDaizhifuJigouName.setText(businessName);
            }

            String title =  jsonObject.optString("commodityName");
            if(!CommonUtils.isEmpty(title)){
                holder.dingdanDaizhifuTitle.setText(title);
            }

            String childName =  jsonObject.optString("childName");
            if(!CommonUtils.isEmpty(childName)){
                holder.dingdanDaizhifuStudent.setText("上课学生："+childName);
            }

            String classType =  jsonObject.optString("setMealName");
            if(!CommonUtils.isEmpty(classType)){
                holder.dingdanDaizhifuKcType.setText("课程套餐："+classType);
            }

            String image =  jsonObject.optString("commodityImg");
            if(!CommonUtils.isEmpty(image)){
                loadImage(image, holder.dingdanDaizhifuImage);
            }

            String tradeTime =  jsonObject.optString("createTime");
            // A 13-digit millisecond value has its last three digits dropped to give seconds
            // before formatting, e.g. 1700000000123 becomes 1700000000. Values of 10 or fewer
            // characters pass through unchanged.
            if(!CommonUtils.isEmpty(tradeTime)){
                //交易时间
                String createTime = String.valueOf(tradeTime).length()>10?tradeTime.substring(0, tradeTime.length() - 3):String.valueOf(tradeTime);
                String timestampToDate = CommonUtils.getInstance().timestampToDate(String.valueOf(createTime));
                if(timestampToDate!= null){
                    holder.dingdanDaizhifuJiaoyiTime.setText(timestampToDate);
                }
            }

            String tradeCode =  jsonObject.optString("orderNo");
            if(tradeCode!= null && !tradeCode.equals("null")){
                //交易编码
                holder.dingdanDaizhifuJiaoyiCode.setText(tradeCode);
            }

            String tradeMoney =  jsonObject.optString("commodityAmount");
            if(!CommonUtils.isEmpty(tradeMoney)){
                //交易金额
                holder.dingdanDaizhifuJiaoyiMoney.setText("￥"+tradeMoney);
            }

            //业务优惠金额 平台优惠金额 (优惠金额)
            String jigouPrice =  jsonObject.optString("businessDiscountAmount");
            String pingtaiPrice =  jsonObject.optString("platformDiscountAmount");
            // The shown discount is the sum of the business and platform discounts, each taken as
            // 0 when empty, e.g. "5" and "2.5" show ￥7.5. A non-numeric value makes Double.valueOf
            // throw NumberFormatException out of getView.
            double jigou =  0;
            if(!CommonUtils.isEmpty( jigouPrice)){
                jigou =  Double.valueOf( jigouPrice);
            }
            double pingtai =  0;
            if(!CommonUtils.isEmpty( pingtaiPrice)){
                pingtai =  Double.valueOf( pingtaiPrice);
            }
            holder.dingdanDaizhifuJiaoyiYouhui.setText("￥"+(jigou+pingtai));

            String orderId =  jsonObject.optString("id");

            holder.dingdanDaizhifuShengyu.setVisibility(View.VISIBLE);

            // The cancel button sends a request only when the order has an id.
            holder.dingdanDaizhifuPaikeCencel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!CommonUtils.isEmpty(orderId)){
                        cancelOrder(orderId);
                    }


                }
            });

            // Both times are cut to seconds the same way as above. After the first trim a 13-digit
            // value has 10 characters, so the second length check leaves it unchanged.
            String createTime =  jsonObject.optString("createTime");
            if(!CommonUtils.isEmpty(createTime)){
                if(createTime.length()>10){
                    createTime =     createTime.substring(0, createTime.length() - 3);
                }
                String currentTime =  CommonUtils.getInstance().currentTimestamp();
                if(!CommonUtils.isEmpty(currentTime)&&!CommonUtils.isEmpty(createTime) ){
                    // unpaid orders older than 30 minutes are cancelled, otherwise the remaining time counts down
                    String pattern = "mm:ss";
                    Long totalTime = (long) (30*60*1000);
                    if(currentTime.length()>10){
                        currentTime =currentTime.substring(0, currentTime.length() - 3);
                    }
                    if(createTime.length()>10){
                        createTime =createTime.substring(0, createTime.length() - 3);
                    }

                    // Elapsed time in milliseconds is the difference in seconds times 1000, e.g.
                    // an order created 600 s ago gives 600000.
                    long countdownInterval=  (Long.valueOf(currentTime)-Long.valueOf(createTime))*1000;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                    simpleDateFormat.format(Long.valueOf(totalTime));
                    simpleDateFormat.format(Long.valueOf(countdownInterval));
                    // At or past 1800000 ms the remaining-time panel is hidden and the cancel
                    // request is sent from inside getView. The request is therefore sent again
                    // each time this row is bound.
                    if(countdownInterval>=totalTime){
                        holder.dingdanDaizhifuShengyu.setVisibility(View.GONE);
                        cancelOrder(orderId);

                    }else{
                        holder.dingdanDaizhifuShengyu.setVisibility(View.VISIBLE);
                        // Otherwise a timer starts for what is left of the 30 minutes, ticking
                        // every 1000 ms, e.g. 1800000 - 600000 = 1200000 ms. It is stored on the
                        // holder so the next rebind can cancel it.
                        holder.countDownTimer = new DaiFuKuanCountDownTimer(this,totalTime-countdownInterval, 1000,holder,orderId);
                        holder.countDownTimer.start();
                    }



                }


            }


        }


        // Opens the business detail activity with businessId as the id extra, and does nothing
        // when the id is empty.
        holder.dingdanDaizhifuJigou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String businessId =  jsonObject.optString("businessId");
                if(!CommonUtils.isEmpty(businessId)){
                    Intent intent = new Intent(fragment.getActivity(), JiGouInformetionActivity.class);
                    intent.putExtra("id", businessId);
                    fragment.startActivity(intent);
                }
            }
        });

        // Fetches the package details for setMealId on every bind. PendingCourseInfoCallback
        // receives this adapter and the holder being bound.
        String setMealId =  jsonObject.optString("setMealId");
        if(!CommonUtils.isEmpty(setMealId)){
            String param = AppConfig.getInstance().orderDetailUrl + "id=" + setMealId;

            com.zhy.http.okhttp.request.GetRequest request = new com.zhy.http.okhttp.request.GetRequest(param, null, null, null, 0);
            new RequestCall(request).execute(new PendingCourseInfoCallback(this, holder));


        }


        // The expanded state comes from checkedStates, not from the reused view, so a recycled row
        // shows the state of its current position.
        if (checkedStates.get(position)) {
            holder.dingdanDaizhifuKcInfor.setVisibility(View.VISIBLE);
            holder.dingdanDaizhifuKcOpen.setImageResource(R.mipmap.sanjiao_top_normal);
        } else {
            holder.dingdanDaizhifuKcInfor.setVisibility(View.GONE);
            holder.dingdanDaizhifuKcOpen.setImageResource(R.mipmap.sanjiao_down_normal);
        }
        final ViewHolder finalHolder = holder;
        holder.dingdanDaizhifuKc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag for this position and updates the visible row at once. remove
                // followed by add at the same index replaces the entry without changing the list
                // size, and notifyDataSetChanged then redraws every row from the lists.
                if(!checkedStates.get(position)){
                    finalHolder.dingdanDaizhifuKcInfor.setVisibility(View.VISIBLE);
                    finalHolder.dingdanDaizhifuKcOpen.setImageResource(R.mipmap.sanjiao_top_normal);

                    checkedStates.remove(position);
                    checkedStates.add(position,true);

                }else{

                    finalHolder.dingdanDaizhifuKcInfor.setVisibility(View.GONE);
                    finalHolder.dingdanDaizhifuKcOpen.setImageResource(R.mipmap.sanjiao_down_normal);


                    checkedStates.remove(position);
                    checkedStates.add(position,false);

                }

                notifyDataSetChanged();
            }
        });

        holder.dingdanDaizhifuZhifu.setVisibility(View.VISIBLE);

        // Pay opens the purchase activity for the order's setMealId, read at click time, and does
        // nothing when the id is empty.
        holder.dingdanDaizhifuZhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String setMealId =  jsonObject.optString("setMealId");
                if(!CommonUtils.isEmpty(setMealId)){
                    Intent intent = new Intent(fragment.getActivity(), BaoMingBuyActivity.class);
                    intent.putExtra("id", setMealId);
                    fragment.startActivity(intent);
                }

            }
        });



        return convertView;
    }


    /**
     * Holds the views Butter Knife binds from one inflated item_dingdan_daifukuan row. It is
     * stored as that row's tag, so binding runs once per inflated view.
     */
    public class ViewHolder {


        @BindView(R.id.dingdan_daizhifu_jigou_logo)
        public RImageView dingdanDaizhifuJigouLogo;
        @BindView(R.id.dingdan_daizhifu_jigou_name)
        public TextView dingdanDaizhifuJigouName;
        @BindView(R.id.dingdan_daizhifu_image)
        public ShapeImageView dingdanDaizhifuImage;
        @BindView(R.id.dingdan_daizhifu_title)
        public TextView dingdanDaizhifuTitle;
        @BindView(R.id.dingdan_daizhifu_student)
        public TextView dingdanDaizhifuStudent;
        @BindView(R.id.dingdan_daizhifu_kc_type)
        public TextView dingdanDaizhifuKcType;
        @BindView(R.id.dingdan_daizhifu_kc)
        public RelativeLayout dingdanDaizhifuKc;
        @BindView(R.id.dingdan_daizhifu_kc_open)
        public ImageView dingdanDaizhifuKcOpen;
        @BindView(R.id.dingdan_daizhifu_jigou)
        public RelativeLayout dingdanDaizhifuJigou;
        @BindView(R.id.dingdan_daizhifu_jiaoyi_time)
        public TextView dingdanDaizhifuJiaoyiTime;
        @BindView(R.id.dingdan_daizhifu_jiaoyi_code)
        public TextView dingdanDaizhifuJiaoyiCode;
        @BindView(R.id.dingdan_daizhifu_jiaoyi_money)
        public TextView dingdanDaizhifuJiaoyiMoney;
        @BindView(R.id.dingdan_daizhifu_jiaoyi_youhui)
        public TextView dingdanDaizhifuJiaoyiYouhui;
        @BindView(R.id.dingdan_daizhifu_kc_infor_type)
        public TextView dingdanDaizhifuKcInforType;
        @BindView(R.id.dingdan_daizhifu_kc_infor_date)
        public TextView dingdanDaizhifuKcInforDate;
        @BindView(R.id.dingdan_daizhifu_kc_infor_jie)
        public TextView dingdanDaizhifuKcInforJie;
        @BindView(R.id.dingdan_daizhifu_kc_infor_timelong)
        public TextView dingdanDaizhifuKcInforTimelong;
        @BindView(R.id.dingdan_daizhifu_kc_infor_beizhulist)
        public TextView dingdanDaizhifuKcInforBeizhulist;
        @BindView(R.id.dingdan_daizhifu_kc_infor)
        public RLinearLayout dingdanDaizhifuKcInfor;
        @BindView(R.id.dingdan_daizhifu_paike_cencel)
        public RTextView dingdanDaizhifuPaikeCencel;
        @BindView(R.id.dingdan_daizhifu_shengyu_time)
        public TextView dingdanDaizhifuShengyuTime;
        @BindView(R.id.dingdan_daizhifu_shengyu)
        public RelativeLayout dingdanDaizhifuShengyu;
        @BindView(R.id.dingdan_daizhifu_zhifu)
        public TextView dingdanDaizhifuZhifu;

        /**
         * The countdown running for this row, or null. getView cancels it and sets it to null
         * before every rebind.
         */
        public DaiFuKuanCountDownTimer countDownTimer;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }




    //删除订单
    public final void cancelOrder(String orderId){
        // Sends a GET with isDelete=1 and the access-token header for the given order id. On a
        // response whose code is "200", the fragment resets to page 1, empties its orders and
        // loads the unpaid list again. Any other code shows the server message as a toast. A body
        // that is not JSON, or lacks code or message, raises JSONException, which is only printed.
        Log.e("dingdan","取消订单接口=="+ AppConfig.getInstance().cancelOrderUrl+"id="+orderId);


        com.zhy.http.okhttp.builder.GetBuilder builder = new com.zhy.http.okhttp.builder.GetBuilder();
        builder.addHeader("x-access-token", accessToken);
        builder.url = AppConfig.getInstance().cancelOrderUrl +"id="+orderId+"&isDelete=1";
        builder.build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onResponse(String result, int id) {
                Log.e("dingdan","删除订单成功="+result);
                try {
                    JSONObject object = new JSONObject(result);
                    String success = object.getString("code");
                    if (!CommonUtils.isEmpty(success) && success.equals("200")) {
                        fragment.currentPage=1;
                        fragment.orders.clear();
                        fragment.loadUnpaidOrders();
                    }else{
                        String message =  object.getString("message");
                        CommonUtils.showCenterToast(fragment.getActivity(),message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A network failure is only logged, and the list is left as it is.
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("dingdan","删除订单失败");

            }
        });
    }









}
