/*
 * Handles the reply to the order request for MyZhangDanTiXianDingDanActivity. It closes the
 * progress dialog, then on code "200" appends each JSON record from data.records to the activity's
 * orders list with state set to false. It then builds a new list adapter and attaches a
 * DingDanItemClickListener that toggles those states. Any other code shows the reply's message as
 * a toast; a network error only logs and closes the dialog.
 */
package app.ui.account;

import android.util.Log;

import com.ralteto.app.activities.activity.adapter.my.MYZhangDanTiXianDingDanAdapter;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangDanTiXianDingDanActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CommonUtils;
import util.log.LogUtils;

public class DingDanCallback extends com.zhy.http.okhttp.callback.StringCallback {
    public final MyZhangDanTiXianDingDanActivity activity;
    public final com.kaopiz.kprogresshud.KProgressHUD dialog;

    public DingDanCallback(MyZhangDanTiXianDingDanActivity activity, com.kaopiz.kprogresshud.KProgressHUD dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response, int requestCode) {
        String result = response;
        LogUtils.log("获取可提现订单成功=", result, "yifukuai");
        // The dialog is dismissed before parsing, so it also closes when the JSON is malformed and
        // the catch below runs.
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            JSONObject object = new JSONObject(result);
            String code = object.getString("code");
            if (code != null && code.equals("200")) {
                JSONObject data = object.getJSONObject("data");
                if (data != null) {
                    JSONArray records = data.getJSONArray("records");
                    if (records != null && records.length() > 0) {
                        for (int i = 0; i < records.length(); i++) {
                            JSONObject opt = (JSONObject) records.opt(i);
                            if (opt != null) {
                                // Every loaded order starts unselected; DingDanItemClickListener
                                // later flips this state key on each tap.
                                opt.put("state", false);
                                // Records are appended, so orders already in the list are kept
                                // alongside the new ones.
                                activity.orders.add(opt);
                            }
                        }
                    }
                    // The adapter and click listener are installed only when at least one order
                    // exists; with an empty result the list keeps whatever adapter it had.
                    if (activity.orders != null && activity.orders.size() > 0) {
                        activity.adapter = new MYZhangDanTiXianDingDanAdapter(activity, activity.orders);
                        activity.zhangdanTixianDingdanMylist.setAdapter(activity.adapter);
                        activity.zhangdanTixianDingdanMylist.setOnItemClickListener(new DingDanItemClickListener(this));
                    }
                }
            } else {
                CommonUtils.showCenterToast(activity, object.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int requestCode) {
        Log.e("yifukuai", "获取可提现订单失败");
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
