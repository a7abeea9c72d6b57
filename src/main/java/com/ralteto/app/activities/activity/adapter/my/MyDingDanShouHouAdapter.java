/*
 * Fills one recycled list row per after-sale order, where each order is a JSONObject in orders.
 * getView resets the reused widgets, copies order fields into text views, and sends the two images
 * through the adapter's Volley queue. It also fetches set-meal course details through RequestCall,
 * and AfterSaleCourseInfoCallback receives the holder for that. expandedStates is read and written
 * by index alongside orders, so it must hold one flag per order. The delete button opens a
 * confirmation dialog; on confirm, deleteOrder sends a GET carrying the token cached at
 * construction and passes the result to DeleteOrderCallback.
 */
package com.ralteto.app.activities.activity.adapter.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.dingdan.Fragment_DingDan_ShouHou;
import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import com.zhy.http.okhttp.request.RequestCall;
import app.misc.DialogUtils;
import util.log.LogUtils;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import app.activities.my.order.AfterSaleCourseInfoCallback;
import app.activities.my.order.DeleteOrderCallback;
import app.listeners.CommonUtils;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyDingDanShouHouAdapter extends BaseAdapter {

    /**
     * Supplies the Activity used for inflation, dialogs and preferences, and starts the business
     * detail screen.
     */
    public Fragment_DingDan_ShouHou fragment;
    /**
     * One flag per row saying whether the course panel is open. It is indexed by the same position
     * as orders and is updated in place by the toggle listener.
     */
    public ArrayList<Boolean> expandedStates;
    public ArrayList<JSONObject> orders;
    public RequestQueue requestQueue;
    /**
     * Read once in the constructor, so every later delete request sends this value even if the
     * stored token changes.
     */
    public String accessToken;


    public MyDingDanShouHouAdapter(Fragment_DingDan_ShouHou fragment, ArrayList<Boolean> expandedStates, ArrayList<JSONObject> orders) {
        this.fragment = fragment;
        this.expandedStates = expandedStates;
        this.orders = orders;
        accessToken = AppPreferences.getInstance().getString(fragment.getActivity(), AppPreferences.getInstance().token);
        // One queue per adapter carries every image request made by loadImage.
        requestQueue = DialogUtils.newRequestQueue(fragment.getActivity());
    }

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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row inflates the layout once and keeps its holder in the view tag, so recycled
            // rows skip the findViewById work.
            convertView = View.inflate(fragment.getActivity(), R.layout.item_dingdan_daifukuan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both buttons are set visible with fixed labels on every bind, so a recycled row never
        // keeps another state.
        holder.dingdanDaizhifuPaikeCencel.setVisibility(View.VISIBLE);
        holder.dingdanDaizhifuPaikeCencel.setText("删除订单");
        holder.dingdanDaizhifuTuikuan.setVisibility(View.VISIBLE);
        holder.dingdanDaizhifuTuikuan.setText("退款成功");
        // Clearing the tag makes loadImage ignore any image still in flight for the order this row
        // showed before, and clearing the drawable leaves the view blank until the new image
        // arrives.
        holder.dingdanDaizhifuJigouLogo.setTag(R.id.dingdan_daizhifu_image, null);
        holder.dingdanDaizhifuJigouLogo.setImageDrawable(null);
        holder.dingdanDaizhifuImage.setTag(R.id.dingdan_daizhifu_image, null);
        holder.dingdanDaizhifuImage.setImageDrawable(null);
        final JSONObject order = orders.get(position);
        if (order != null) {
            String logo = order.optString("businessLogo");
            if (!CommonUtils.isEmpty(logo)) {
                loadImage(logo, holder.dingdanDaizhifuJigouLogo);
            }
            String businessName = order.optString("businessName");
            // Android's optString renders a JSON null as the text "null", so that case is skipped
            // along with a missing value.
            if (businessName != null && !businessName.equals("null")) {
                holder.dingdanDaizhifuJigouName.setText(businessName);
            }
            String commodityName = order.optString("commodityName");
            if (!CommonUtils.isEmpty(commodityName)) {
                holder.dingdanDaizhifuTitle.setText(commodityName);
            }
            String childName = order.optString("childName");
            if (!CommonUtils.isEmpty(childName)) {
                LogUtils.setJoinedText("上课学生：", childName, holder.dingdanDaizhifuStudent);
            }
            String setMealName = order.optString("setMealName");
            if (!CommonUtils.isEmpty(setMealName)) {
                LogUtils.setJoinedText("课程套餐：", setMealName, holder.dingdanDaizhifuKcType);
            }
            String commodityImg = order.optString("commodityImg");
            if (!CommonUtils.isEmpty(commodityImg)) {
                loadImage(commodityImg, holder.dingdanDaizhifuImage);
            }
            String paymentTime = order.optString("paymentTime");
            if (paymentTime != null && !paymentTime.equals("null")) {
                String time;
                // A time longer than 10 characters is first cut with LogUtils.substring before
                // timestampToDate formats it; shorter values are converted as they are.
                if (paymentTime.length() > 10) {
                    time = LogUtils.substring(paymentTime, -3, 0);
                }else {
                    time = paymentTime;
                }
                String jiaoyitime = CommonUtils.getInstance().timestampToDate(time);
                if (jiaoyitime != null) {
                    holder.dingdanDaizhifuJiaoyiTime.setText(jiaoyitime);
                }

            }
            String orderNo = order.optString("orderNo");

            if (orderNo != null && !orderNo.equals("null")) {
                holder.dingdanDaizhifuJiaoyiCode.setText(orderNo);
            }

            String commodityAmount = order.optString("commodityAmount");
            if (!CommonUtils.isEmpty(commodityAmount)) {
                LogUtils.setJoinedText("￥", commodityAmount, holder.dingdanDaizhifuJiaoyiMoney);
            }

            // A missing or empty discount counts as 0. Any other text must parse as a number,
            // because Double.valueOf throws NumberFormatException otherwise.
            String businessDiscount = order.optString("businessDiscountAmount");
            String platformDiscount = order.optString("platformDiscountAmount");
            double business;
            double platform;

            if (!CommonUtils.isEmpty(businessDiscount)) {
                business = Double.valueOf(businessDiscount);
            } else {
                business = 0.0;
            }
            if (!CommonUtils.isEmpty(platformDiscount)) {
                platform = Double.valueOf(platformDiscount);
            } else {
                platform = 0.0;
            }
            // The two discounts are summed before display. For example, business "5" and platform
            // "2.5" give 7.5 after the ￥ prefix, and two missing values give 0.0.
            holder.dingdanDaizhifuJiaoyiYouhui.setText(LogUtils.newBuilder("￥").append(business + platform).toString());
            // Deleting needs a confirmation first: the dialog_baoming layout is reused with its
            // content line hidden, a question as the title, and cancel/confirm labels.
            holder.dingdanDaizhifuPaikeCencel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View inflate = View.inflate(fragment.getActivity(), R.layout.dialog_baoming, null);
                    TextView baomingTitle = (TextView) inflate.findViewById(R.id.dialog_baoming_title);
                    TextView baomingContent = (TextView) inflate.findViewById(R.id.dialog_baoming_content);
                    LinearLayout cencel = (LinearLayout) inflate.findViewById(R.id.dialog_baoming_cencel);
                    LinearLayout sure = (LinearLayout) inflate.findViewById(R.id.dialog_baoming_sure);
                    TextView cencelText = (TextView) inflate.findViewById(R.id.dialog_baoming_cencel_text);
                    TextView sureText = (TextView) inflate.findViewById(R.id.dialog_baoming_sure_text);
                    baomingTitle.setText("确定要删除订单吗？");
                    baomingContent.setVisibility(View.GONE);

                    cencelText.setText("取消");
                    sureText.setText("确定");
                    cencelText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.dismissDialog();
                        }
                    });
                    sureText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the request starts. The order id is read at
                            // click time from the order captured for this row, and an empty id
                            // sends nothing.
                            DialogUtils.dismissDialog();

                            String id = order.optString("id");
                            if (!CommonUtils.isEmpty(id)) {
                                MyDingDanShouHouAdapter.deleteOrder(MyDingDanShouHouAdapter.this, id);
                            }
                        }
                    });
                    DialogUtils.showDialog(fragment.getActivity(), inflate);

                }
            });
        }
        // This listener is attached even when order is null. A click opens the business detail
        // screen with businessId as the "id" extra, or does nothing if that field is empty.
        holder.dingdanDaizhifuJigou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String businessId = order.optString("businessId");
                if (!CommonUtils.isEmpty(businessId)) {
                    Intent intent = new Intent(fragment.getActivity(), JiGouInformetionActivity.class);
                    intent.putExtra("id", businessId);
                    fragment.startActivity(intent);
                }
            }
        });

        // Course details are requested again on every bind with a non-empty setMealId. The URL is
        // setMealInfoUrl followed by "id=" and the id, sent without headers. The callback gets the
        // adapter and this holder so it can fill the course fields.
        final String setMealId = order.optString("setMealId");
        if (!CommonUtils.isEmpty(setMealId)) {
            String url = LogUtils.concat(new StringBuilder(), AppConfig.getInstance().setMealInfoUrl, "id=", setMealId);
            com.zhy.http.okhttp.request.GetRequest requestParams = new com.zhy.http.okhttp.request.GetRequest(url, null, null, null, 0);
            new RequestCall(requestParams).execute(new AfterSaleCourseInfoCallback(MyDingDanShouHouAdapter.this,holder));

        }

        // expandedStates must have an entry at every position that orders has, or get throws
        // IndexOutOfBoundsException.
        if (expandedStates.get(position)) {
            holder.dingdanDaizhifuKcInfor.setVisibility(View.VISIBLE);
            holder.dingdanDaizhifuKcOpen.setImageResource(R.mipmap.sanjiao_top_normal);
        } else {
            holder.dingdanDaizhifuKcInfor.setVisibility(View.GONE);
            holder.dingdanDaizhifuKcOpen.setImageResource(R.mipmap.sanjiao_down_normal);
        }
        holder.dingdanDaizhifuKc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click flips the flag for this position and updates the panel and arrow at
                // once. Removing and re-inserting at the same index replaces the flag and keeps
                // the list length equal to orders. notifyDataSetChanged then rebinds the visible
                // rows, which queues their image and course requests again.
                if (!expandedStates.get(position)) {
                    holder.dingdanDaizhifuKcInfor.setVisibility(View.VISIBLE);
                    holder.dingdanDaizhifuKcOpen.setImageResource(R.mipmap.sanjiao_top_normal);
                    expandedStates.remove(position);
                    expandedStates.add(position, true);
                } else {
                    holder.dingdanDaizhifuKcInfor.setVisibility(View.GONE);
                    holder.dingdanDaizhifuKcOpen.setImageResource(R.mipmap.sanjiao_down_normal);
                    expandedStates.remove(position);
                    expandedStates.add(position, false);
                }
                MyDingDanShouHouAdapter.this.notifyDataSetChanged();

            }
        });

        return convertView;
    }


    /**
     * Builds the URL by appending "id=", the id and "&isDelete=1" straight onto cancelOrderUrl, so
     * the base must end where a query parameter can follow. For id "42" the request goes to
     * cancelOrderUrl + "id=42&isDelete=1" with the cached token in the x-access-token header. The
     * logged URL leaves out the isDelete part.
     */
    public static void deleteOrder(MyDingDanShouHouAdapter myDingDanShouHouAdapter, String id) {
        Log.e("dingdan",LogUtils.newBuilder("取消订单接口==").append(AppConfig.getInstance().cancelOrderUrl).append("id=").append(id).toString());
        String accessToken = myDingDanShouHouAdapter.accessToken;
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("x-access-token", accessToken);
        String url = AppConfig.getInstance().cancelOrderUrl + "id=" + id + "&isDelete=1";
        com.zhy.http.okhttp.request.GetRequest requestParams = new com.zhy.http.okhttp.request.GetRequest(url, null, null, headers, 0);
        new RequestCall(requestParams).execute(new DeleteOrderCallback(myDingDanShouHouAdapter));

    }
    /**
     * Tags the view with the URL before queueing the request, and the listener sets the bitmap
     * only if the tag still holds that URL. A row rebound to another order, or cleared in getView,
     * therefore never shows a stale image. Volley decodes the image to at most 300x200 in
     * ARGB_8888. Failures are ignored, so the view stays blank.
     */
    public void loadImage(final String url, final ImageView imageView) {
        imageView.setTag(R.id.dingdan_daizhifu_image, url);
        ImageRequest request = new ImageRequest(url, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                if (url.equals(imageView.getTag(R.id.dingdan_daizhifu_image))) {
                    imageView.setImageBitmap((Bitmap) response);
                }
            }
        }, 300, 200, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        requestQueue.add(request);
    }

    /**
     * Row widgets from item_dingdan_daifukuan, bound by ButterKnife through the generated
     * ViewBinder. One holder is kept per inflated row in its tag and reused on every rebind.
     */
    public class ViewHolder {

        @BindView(R.id.dingdan_daizhifu_image)
        public ShapeImageView dingdanDaizhifuImage;
        @BindView(R.id.dingdan_daizhifu_jigou_logo)
        public RImageView dingdanDaizhifuJigouLogo;
        @BindView(R.id.dingdan_daizhifu_paike_cencel)
        public RTextView dingdanDaizhifuPaikeCencel;
        @BindView(R.id.dingdan_daizhifu_tuikuan)
        public RTextView dingdanDaizhifuTuikuan;
        @BindView(R.id.dingdan_daizhifu_jigou_name)
        public TextView dingdanDaizhifuJigouName;
        @BindView(R.id.dingdan_daizhifu_title)
        public TextView dingdanDaizhifuTitle;
        @BindView(R.id.dingdan_daizhifu_student)
        public TextView dingdanDaizhifuStudent;
        @BindView(R.id.dingdan_daizhifu_kc_type)
        public TextView dingdanDaizhifuKcType;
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
        @BindView(R.id.dingdan_daizhifu_jiaoyi_time)
        public TextView dingdanDaizhifuJiaoyiTime;
        @BindView(R.id.dingdan_daizhifu_jiaoyi_youhui)
        public TextView dingdanDaizhifuJiaoyiYouhui;
        @BindView(R.id.dingdan_daizhifu_jiaoyi_code)
        public TextView dingdanDaizhifuJiaoyiCode;
        @BindView(R.id.dingdan_daizhifu_jiaoyi_money)
        public TextView dingdanDaizhifuJiaoyiMoney;
        @BindView(R.id.dingdan_daizhifu_kc_open)
        public ImageView dingdanDaizhifuKcOpen;
        @BindView(R.id.dingdan_daizhifu_kc_infor)
        public RLinearLayout dingdanDaizhifuKcInfor;
        @BindView(R.id.dingdan_daizhifu_kc)
        public RelativeLayout dingdanDaizhifuKc;
        @BindView(R.id.dingdan_daizhifu_jigou)
        public RelativeLayout dingdanDaizhifuJigou;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
