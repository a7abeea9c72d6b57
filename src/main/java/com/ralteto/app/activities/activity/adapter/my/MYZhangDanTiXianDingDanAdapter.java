/*
 * Shows a selectable list of orders, each a JSONObject in an ArrayList. getView reuses rows
 * through the ViewHolder stored in the view tag. It sets a selected or normal icon from the item's
 * boolean state, then fills title, order number, buyer, trade time, discount and amount text from
 * the object's fields. Selection is read from the JSONObject itself, so changing its state field
 * in the list and redrawing is what changes the icon. Most text fields are written only when their
 * value is non-empty; of the text fields, only the discount is written in every case.
 */
package com.ralteto.app.activities.activity.adapter.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import app.listeners.CommonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 *   我的账单--提现的订单
 */

public class MYZhangDanTiXianDingDanAdapter extends BaseAdapter{

    public Context context;
    /**
     * The constructor stores the caller's list reference, so later changes made to that list are
     * seen by the next getCount or getView call.
     */
    public ArrayList<JSONObject> list;
    public MYZhangDanTiXianDingDanAdapter(Context context,ArrayList<JSONObject> list){
        this.context = context;
        this.list = list;

    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int i) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside the list.
        return list.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflates and tags a holder only when nothing is recycled; otherwise the holder is taken
        // back from the recycled view's tag.
        if(view == null){
            view = View.inflate(context, R.layout.item_zhangdan_tixian_dingdan, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        JSONObject object = list.get(i);
        if(object != null){
            // optBoolean yields false when state is missing or cannot be read as a boolean, so
            // such orders show the unselected icon.
            if(object.optBoolean("state")){
                holder.itemZhangdanTixianDingdanSelete.setImageResource(R.mipmap.youhui_select);//选中
            }else{
                holder.itemZhangdanTixianDingdanSelete.setImageResource(R.mipmap.youhui_normal);//未选中
            }

            String businessName = object.optString("businessName");//老师
            String commodityName = object.optString("commodityName");//课程
            // The title is set only when both names are present, as 'businessName-commodityName';
            // otherwise the view keeps whatever text it already had.
            if(!CommonUtils.isEmpty(businessName) && !CommonUtils.isEmpty(commodityName)){
                holder.itemZhangdanTixianDingdanTitle.setText(businessName+"-"+commodityName);
            }
            String orderNo = object.optString("orderNo");//订单编号
            if(!CommonUtils.isEmpty(orderNo)){
                holder.itemZhangdanTixianDingdanNumber.setText("订单编号："+orderNo);
            }
            String accountName = object.optString("paymentAccountName");//购买用户账号
            if(!CommonUtils.isEmpty(accountName)){
                holder.itemZhangdanTixianDingdanUser.setText("购买用户："+accountName);
            }

            String paymentTime = object.optString("paymentTime");//支付时间(格式为时间戳)
            if(!CommonUtils.isEmpty(paymentTime)){
                String myStartTime = paymentTime;
                if (myStartTime.length()>10) {
                    // Longer timestamps lose their last three characters before formatting; for
                    // example, 13 characters become 10.
                    myStartTime = myStartTime.substring(0,myStartTime.length()-3);
                }
                String createTime = CommonUtils.getInstance().timestampToDate(myStartTime);
                if(!CommonUtils.isEmpty(createTime)){
                    holder.itemZhangdanTixianDingdanTime.setText("交易时间："+createTime);
                }
            }
            // The platform discount takes precedence; the business discount is used only when the
            // platform one is empty, and with neither the field is cleared to ''.
            String platformDiscountAmount = object.optString("platformDiscountAmount");//平台优惠金额(优惠券金额)
            if (!CommonUtils.isEmpty(platformDiscountAmount)) {
                holder.itemZhangdanTixianDingdanYouhuiMoney.setText(platformDiscountAmount);
            } else {
                String businessDiscountAmount = object.optString("businessDiscountAmount");//商家优惠金额（优惠券金额）
                if(!CommonUtils.isEmpty(businessDiscountAmount)){
                    holder.itemZhangdanTixianDingdanYouhuiMoney.setText(businessDiscountAmount);
                } else {
                    holder.itemZhangdanTixianDingdanYouhuiMoney.setText("");
                }
            }
            String commodityAmount =  object.optString("commodityAmount");//金额
            if(!CommonUtils.isEmpty(commodityAmount)){
                // The amount is shown exactly as received after a ￥ sign, with no number
                // formatting.
                holder.itemZhangdanTixianDingdanMoney.setText("￥"+commodityAmount);
            }

        }

        return view;
    }


    /**
     * Holds the row's seven views, bound by ButterKnife in the constructor through
     * MYZhangDanTiXianDingDanAdapter$ViewHolder_ViewBinder.
     */
    public class ViewHolder{
        @BindView(R.id.item_zhangdan_tixian_dingdan_seleted)
        public ImageView itemZhangdanTixianDingdanSelete;//选中
        @BindView(R.id.item_zhangdan_tixian_dingdan_left)
        public ImageView itemZhangdanTixianDingdanLeft;//不可用的背影
        @BindView(R.id.item_zhangdan_tixian_dingdan_title)
        public TextView itemZhangdanTixianDingdanTitle;//名字
        @BindView(R.id.item_zhangdan_tixian_dingdan_number)
        public TextView itemZhangdanTixianDingdanNumber;//订单编号
        @BindView(R.id.item_zhangdan_tixian_dingdan_user)
        public TextView itemZhangdanTixianDingdanUser;//购买用户
        @BindView(R.id.item_zhangdan_tixian_dingdan_time)
        public TextView itemZhangdanTixianDingdanTime;//时间
        @BindView(R.id.item_zhangdan_tixian_dingdan_youhui_money)
        public TextView itemZhangdanTixianDingdanYouhuiMoney;//优惠卷金额
        @BindView(R.id.item_zhangdan_tixian_dingdan_money)
        public TextView itemZhangdanTixianDingdanMoney;//金额

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
