/*
 * Shows course offerings from a JSONArray as rows in a dialog of the course detail activity, and
 * starts sign-up from each row. getView fills name, price, class time, lesson length, lesson count
 * and teaching method. It picks the open or full button from the limit fields and turns a
 * comma-separated remark into a nested list. Tapping the sign-up button dismisses the dialog and
 * checks the stored token. With no token, a failed request or a server answer of data false, it
 * sets AppActivityManager.pendingLoginCode to 10 and opens LoginActivity. Code 200 with data true
 * opens BaoMingBuyActivity with the row's id.
 */
package com.ralteto.app.activities.activity.adapter.infordialog;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.KeChengInforTanCanAdapter;
import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;
import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;
import com.ralteto.app.activities.activity.login.LoginActivity;
import com.ralteto.app.activities.tools.MyListView;
import com.ruffian.library.widget.RTextView;

import com.zhy.http.okhttp.callback.StringCallback;
import app.misc.DialogUtils;
import util.log.LogUtils;
import app.listeners.AppActivityManager;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程--dialog
 */
public class KeChengDialogAdapter extends BaseAdapter {
    public KeChengInformetionActivity activity;
    public JSONArray array;

    public KeChengDialogAdapter(KeChengInformetionActivity activity, JSONArray array) {
        this.activity = activity;
        this.array = array;
    }

    @Override
    public int getCount() {
        // array must be non-null; its length is read on each call.
        return array.length();
    }

    @Override
    public Object getItem(int position) {
        // opt returns null for an index outside the array instead of throwing.
        return array.opt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_kecheng_infor_dailog, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Past the end, opt gives null, which the check below skips. An element that is not a
        // JSONObject makes this cast throw ClassCastException.
        final JSONObject item = (JSONObject) array.opt(position);
        // Each field is set only when the item has a value, with no reset step. An empty field
        // therefore leaves whatever the row view already shows.
        if (item != null) {
            String name = item.optString("name");//课程名称
            if (!CommonUtils.isEmpty(name)) {
                holder.itemKechengInforDialogTitle.setText(name);
            }
            String price = item.optString("price");//课程价格
            if (!CommonUtils.isEmpty(price)) {
                holder.itemKechengInforDialogMoney.setText(price);
            }
            String time = item.optString("classTime");
            if (!CommonUtils.isEmpty(time)) {
                holder.itemKechengInforDialogSkTime.setText(time);
            }
            String minute = item.optString("lessonTime");
            if (!CommonUtils.isEmpty(minute)) {
                // Passes the minute value and the per-lesson suffix to LogUtils.setJoinedText for
                // the lesson-length view.
                LogUtils.setJoinedText(minute, "分钟/节", holder.itemKechengInforDialogSkTimelong);
            }
            String ji = item.optString("lessonCount");//课时
            if (!CommonUtils.isEmpty(ji)) {
                LogUtils.setJoinedText("/", ji, "节", holder.itemKechengInforDialogJie);
            }
            String type = item.optString("teachingMethods");
            if (!CommonUtils.isEmpty(type)) {
                holder.itemKechengInforDialogSkType.setText(type);
            }
            //判断是否限额报名
            String isLimitQuantity = item.optString("isLimitQuantity");//是否限额:0否;1:是
            // isLimitQuantity "1" with maxQuantity "5" shows the sign-up button; maxQuantity "0",
            // a negative value or blank shows the full badge. isLimitQuantity "0" shows sign-up,
            // and any other or empty value leaves both views as they were.
            if (!CommonUtils.isEmpty(isLimitQuantity)) {
                if (isLimitQuantity.equals("1")) {
                    String maxQuantity = item.optString("maxQuantity");//最大报名数量
                    if (!CommonUtils.isEmpty(maxQuantity)) {
                        // A maxQuantity that is not an integer makes Long.valueOf throw
                        // NumberFormatException out of getView.
                        long max = Long.valueOf(maxQuantity);
                        if (max > 0) {
                            //显示可报名按钮
                            holder.itemKechengInforDialogBaoming.setVisibility(View.VISIBLE);
                            holder.itemKechengInforDialogBaominged.setVisibility(View.GONE);
                        } else if (max <= 0) {
                            //显示报名额满按钮
                            holder.itemKechengInforDialogBaoming.setVisibility(View.GONE);
                            holder.itemKechengInforDialogBaominged.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //显示报名额满按钮
                        holder.itemKechengInforDialogBaoming.setVisibility(View.GONE);
                        holder.itemKechengInforDialogBaominged.setVisibility(View.VISIBLE);
                    }
                } else if (isLimitQuantity.equals("0")) {
                    //显示可报名按钮
                    holder.itemKechengInforDialogBaoming.setVisibility(View.VISIBLE);
                    holder.itemKechengInforDialogBaominged.setVisibility(View.GONE);
                }
            }
            String remark = item.optString("remark");
            if (!CommonUtils.isEmpty(remark)) {
                holder.itemKechengInforDialogSkBeizhu.setVisibility(View.VISIBLE);
                //有备注  把内容截取成集合
                String[] strings = remark.split(",");
                if (strings != null && strings.length > 0) {
                    // Each comma-separated piece becomes one entry, so the remark "a,b" gives the
                    // nested list two rows.
                    KeChengInforTanCanAdapter adapter = new KeChengInforTanCanAdapter(activity, strings);
                    holder.itemKechengInforDialogSkBeizhu.setAdapter(adapter);
                }
            } else {
                // Only visibility changes; an adapter set on this recycled list earlier stays
                // attached.
                holder.itemKechengInforDialogSkBeizhu.setVisibility(View.GONE);
            }
            //点击报名
            holder.itemKechengInforDialogBaoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, on every path, before the login check starts.
                    DialogUtils.dismissDialog();
                    //判断当前用户是否登录了
                    String string = AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().token);
                    if (!CommonUtils.isEmpty(string)) {
                        //请求接口 判断token是否可用  未登陆，跳转到登录页面  登陆了就跳转到报名页面
                        CommonUtils.postWithToken(activity, new StringCallback() {
                            @Override
                            public void onResponse(String body, int i) {
                                LogUtils.log("判断是否登录成功=", body, "login");
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    String code = jsonObject.optString("code");
                                    // code is compared as text, so a body without code, or with
                                    // any other value, goes to the toast branch.
                                    if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                        // optBoolean yields false when data is missing, so an
                                        // answer without data also leads to login.
                                        boolean data = jsonObject.optBoolean("data");//true:校验通过 false校验不通过
                                        if (data) {
                                            //跳转购买课程页面
                                            String id = item.optString("id");
                                            if (!CommonUtils.isEmpty(id)) {
                                                Intent intent = new Intent(activity, BaoMingBuyActivity.class);
                                                intent.putExtra("id", id);
                                                activity.startActivity(intent);
                                            }
                                        } else {
                                            // All three routes to login set pendingLoginCode to 10; the
                                            // failure callback sets it after starting the
                                            // activity.
                                            AppActivityManager.pendingLoginCode = 10;
                                            //跳转到登陆页面
                                            Intent intent = new Intent(activity, LoginActivity.class);
                                            activity.startActivity(intent);
                                        }
                                    } else {
                                        //弹出提示信息
                                        CommonUtils.showCenterToast(activity, jsonObject.optString("message"));
                                    }
                                } catch (JSONException e) {
                                    // A body that is not JSON is only printed: no navigation and
                                    // no toast.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Call httpCall, Exception e, int i) {
                                //跳转到登录页面
                                Intent intent = new Intent(activity, LoginActivity.class);
                                activity.startActivity(intent);
                                AppActivityManager.pendingLoginCode = 10;
                            }
                        });
                    } else {
                        // With no stored token the user goes straight to login, with no network
                        // request.
                        AppActivityManager.pendingLoginCode = 10;
                        //跳转到登陆页面
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Views of one row, injected by ButterKnife from the ids in item_kecheng_infor_dailog.
     */
    public class ViewHolder {
        @BindView(R.id.item_kecheng_infor_dialog_title)
        public TextView itemKechengInforDialogTitle;
        @BindView(R.id.item_kecheng_infor_dialog_money)
        public TextView itemKechengInforDialogMoney;
        @BindView(R.id.item_kecheng_infor_dialog_sk_time)
        public TextView itemKechengInforDialogSkTime;
        @BindView(R.id.item_kecheng_infor_dialog_sk_timelong)
        public TextView itemKechengInforDialogSkTimelong;
        @BindView(R.id.item_kecheng_infor_dialog_jie)
        public TextView itemKechengInforDialogJie;
        @BindView(R.id.item_kecheng_infor_dialog_sk_type)
        public TextView itemKechengInforDialogSkType;
        @BindView(R.id.item_kecheng_infor_dialog_sk_beizhu)
        public MyListView itemKechengInforDialogSkBeizhu;
        @BindView(R.id.item_kecheng_infor_dialog_baoming)
        public TextView itemKechengInforDialogBaoming;
        @BindView(R.id.item_kecheng_infor_dialog_baominged)
        public RTextView itemKechengInforDialogBaominged;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
