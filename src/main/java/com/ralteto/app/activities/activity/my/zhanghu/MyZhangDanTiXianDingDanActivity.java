/*
 * Lists an institution's withdrawable orders and returns the ones the user chooses. onCreate reads
 * the id extra and the token, then requests the first page of orders, which DingDanCallback
 * handles together with a progress HUD. The orders list holds one JSONObject per order, and its
 * boolean state marks selection. The select-all row flips state on every order, and calculateTotal
 * adds up the selected amounts. Confirming joins the selected ids with commas and returns them
 * with the total under result 55; when none are selected it shows a toast and stays open.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.my.MYZhangDanTiXianDingDanAdapter;
import com.ralteto.app.activities.tools.MyListView;

import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;
import app.ui.account.DingDanCallback;
import app.listeners.CommonUtils;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.statusbar.StatusBarUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyZhangDanTiXianDingDanActivity extends BaseActivity {

    @BindView(R.id.zhangdan_tixian_dingdan_selectImage)
    public ImageView zhangdanTixianDingdanSelectImage;
    @BindView(R.id.zhangdan_tixian_dingdan_select)
    public LinearLayout zhangdanTixianDingdanSelect;
    @BindView(R.id.zhangdan_tixian_dingdan_mylist)
    public MyListView zhangdanTixianDingdanMylist;
    @BindView(R.id.zhangdan_tixian_dingdan_allmoney)
    public TextView zhangdanTixianDingdanAllmoney;
    /**
     * Starts false, so the first tap on the select-all row selects every order and the next tap
     * clears them.
     */
    public boolean allSelected = false; // 是否全选的标志
    public MYZhangDanTiXianDingDanAdapter adapter;
    public int currentPage = 1;
    /**
     * orderId holds the id extra from the withdraw screen, which is that screen's businessId. It
     * is sent as businessId in the list URL.
     */
    public String accessToken, orderId;
    /**
     * Read by the select-all toggle, calculateTotal and the confirm branch. They use each entry's
     * state, id, paidInAmount and platformDiscountAmount keys.
     */
    public ArrayList<JSONObject> orders = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhangdan_tixian_dingdan);
        ButterKnife.bind(this);
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        boolean setSuccess = StatusBarUtils.setStatusBarDarkTheme(this, true);
        if (!setSuccess) {
            getWindow().setStatusBarColor(0x55000000);
        }


        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("订单提现");

        //    返回上一级目录
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        header_left_image.setOnClickListener(click);

        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        zhangdanTixianDingdanSelect.setFocusable(true);
        zhangdanTixianDingdanSelect.setFocusableInTouchMode(true);
        zhangdanTixianDingdanSelect.requestFocus();


        accessToken = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().token, "");
        AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().userId, "");


        // Without an id, no request is made and no HUD appears, so the list stays empty.
        if (!CommonUtils.isEmpty(orderId)) {
            KProgressHUD dialog = new KProgressHUD(this);
            dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            dialog.setLabel("数据加载中…");
            dialog.mProgressDialog.setCancelable(true);

            dialog.show();
//                    进行接口请求获取数据
            String token = accessToken;
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("x-access-token", token);
            // With currentPage 1 and id 42, the appended query reads
            // currentPage=1&pageSize=10&businessId=42.
            String url = AppConfig.getInstance().withdrawOrderListUrl + "currentPage=" + currentPage + "&pageSize=10&businessId=" + orderId;
            GetRequest request = new GetRequest(url, null, null, headers, 0);
            new RequestCall(request).execute(new DingDanCallback(this, dialog));


        }
    }

    @OnClick({R.id.zhangdan_tixian_dingdan_foot_sure, R.id.zhangdan_tixian_dingdan_select,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sets state on every non-null order to the opposite of allSelected and updates the
            // round icon. It then refreshes the adapter if one has been set and shows the new
            // total.
            case R.id.zhangdan_tixian_dingdan_select:
                // 切换全选状态
                if (allSelected) {
                    // 如果目前是全选状态，那么就全部设置为非选中
                    for (int i = 0; i < orders.size(); i++) {
                        JSONObject Info = orders.get(i);
                        if (Info != null) {

                            try {
                                Info.put("state", false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    zhangdanTixianDingdanSelectImage.setImageResource(R.mipmap.youhui_normal); // 可选圆圈
                    allSelected = false;
                } else {
                    // 如果目前不是全选状态，那么就全部设置为选中
                    for (int i = 0; i < orders.size(); i++) {

                        JSONObject Info = orders.get(i);
                        if (Info != null) {
                            try {
                                Info.put("state", true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    zhangdanTixianDingdanSelectImage.setImageResource(R.mipmap.youhui_select); // 选中圆圈
                    allSelected = true;
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                double allMoney = calculateTotal();
                // The total is shown as the yuan sign plus the double's text, so 30.5 gives ￥30.5
                // and 25 gives ￥25.0.
                zhangdanTixianDingdanAllmoney.setText("￥" + allMoney);
                break;

            case R.id.zhangdan_tixian_dingdan_foot_sure:
//                进行记数计算被选中的订单号
                double allMoneyText = calculateTotal();
                StringBuilder diagMark = new StringBuilder();
                for (int j = 0; j < orders.size(); j++) {
                    JSONObject order = orders.get(j);
                    if (order != null) {

                        boolean state = false;

                        // optBoolean yields false when state is missing, so orders that were never
                        // toggled count as unselected.
                        state = order.optBoolean("state");


                        if (state) {

                            // optString returns an empty string for a missing id, and the isEmpty
                            // check below skips it.
                            Object idObject = order.optString("id");

                            if (!CommonUtils.isEmpty((String) idObject)) {


                                if (diagMark.length() > 0) {
                                    diagMark.append(",");
                                }
                                diagMark.append((String) idObject);
                            }
                        }
                    }
                }
                // An empty join, meaning nothing was selected or every selected id was empty,
                // shows the toast instead of returning.
                if (!CommonUtils.isEmpty(diagMark.toString())) {
//                看是否有值，进而进行返回
                    Intent mainIntent = new Intent(this, MyZhangDanTiXianActivity.class);
                    mainIntent.putExtra("money", allMoneyText);

                    mainIntent.putExtra("number", diagMark.toString());
                    // Returns result code 55 with the money and number extras. The withdraw screen
                    // matches its request code 55 and reads both.
                    setResult(55, mainIntent);
                    finish();


                } else {
                    CommonUtils.showCenterToast(this, "请选择需要提现订单！");

                }

                // The screen stays open when nothing was picked, so orders can still be chosen.


                break;

        }
    }

    // 计算选中状态的商品总金额
    public double calculateTotal() {
        // Each selected order adds paidInAmount plus platformDiscountAmount, and the discount
        // counts only when paidInAmount is non-empty. For example, paid "20" with discount "5"
        // adds 25, while paid "" with discount "5" adds 0. Unselected orders add nothing.
        double total = 0;
        for (int i = 0; i < orders.size(); i++) {
            JSONObject order = orders.get(i);
            if (order != null) {

                boolean state = false;
                state = order.optBoolean("state");
                if (state) {
                    double price = 0;


//                    获取价格
                    String priceMoney = order.optString("paidInAmount");
                    if (!CommonUtils.isEmpty(priceMoney)) {
                        // Both amounts must be numeric strings. Otherwise Double.valueOf throws
                        // NumberFormatException, which nothing here catches.
                        price = Double.valueOf(priceMoney);

                        // 有实付金额时加上平台优惠金额
                        String platMoney = order.optString("platformDiscountAmount");
                        if (!CommonUtils.isEmpty(platMoney)) {
                            price += Double.valueOf(platMoney);

                        }
                    }

                    total += price;
                }
            }
        }
        return total;
    }


}
