/*
 * Handles the branch list reply for the account screen. A non-empty data array shows the school
 * selector and requests the account balance for the first entry's businessId; an empty or missing
 * array hides the selector. Other codes show the server message as a toast, and network errors are
 * only logged.
 */
package app.ui.account;

import android.view.View;

import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CommonUtils;
import util.log.LogUtils;

public class SchoolInfoCallback extends com.zhy.http.okhttp.callback.StringCallback {
    public final MyZhangHuActivity activity;

    public SchoolInfoCallback(MyZhangHuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result, int requestCode) {
        LogUtils.log("获取分校成功=", result,  "my");
        try {
            JSONObject object = new JSONObject(result);
            String code = object.optString("code");
            if (code != null && code.equals("200")) {
                // optJSONArray gives null for a missing or non-array data value, which falls to
                // the else branch and hides the selector.
                JSONArray data = object.optJSONArray("data");
                if (data != null && data.length() > 0) {
                    activity.myZhanghuSelectShcoll.setVisibility(View.VISIBLE);
                    // Only the first entry is used. A blank businessId skips the balance request
                    // while the selector stays visible.
                    JSONObject opt = (JSONObject) data.opt(0);
                    if (opt != null) {
                        String businessId = opt.optString("businessId");
                        if (!CommonUtils.isEmpty(businessId)) {
                            activity.getAccountBalanceByOrgId(businessId);
                        }
                    }
                } else {
                    activity.myZhanghuSelectShcoll.setVisibility(View.GONE);
                }
            } else {
                CommonUtils.showCenterToast(activity, object.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int requestCode) {
        LogUtils.error(e, LogUtils.message("获取分校失败="), "my");
    }
}
