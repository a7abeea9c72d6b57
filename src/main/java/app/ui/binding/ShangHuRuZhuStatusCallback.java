/*
 * Handles the reply to the request for the merchant's audit status records and decides which panel
 * MyShangHuRuZhuActivity shows. With code "200", a non-empty data array goes to updateAuditStatus.
 * A missing or empty array hides the three status panels and shows the entry form instead. Any
 * other code shows the server message as a toast, and a network error is only logged.
 */
package app.ui.binding;

import android.util.Log;
import android.view.View;

import com.ralteto.app.activities.activity.my.MyShangHuRuZhuActivity;

import app.listeners.CommonUtils;
import util.log.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 请求当前机构状态列表时的回调监听
 **/

public class ShangHuRuZhuStatusCallback extends StringCallback {
    public final MyShangHuRuZhuActivity activity;

    public ShangHuRuZhuStatusCallback(MyShangHuRuZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("ruzhu", "获取所有机构状态失败");
    }

    /**
     * The path parameter holds the whole response body, not a path. It is parsed as a JSON object,
     * and a body that is not one ends in the catch below, where the exception is only printed.
     */
    @Override
    public void onResponse(String path, int id) {
        LogUtils.info("获取所有机构状态成功=", path, "ruzhu");
        try {
            final JSONObject object = new JSONObject(path);
            // 获取返回码
            final String code = object.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                final JSONArray auditStatusArray = object.optJSONArray("data");
                if (auditStatusArray != null && auditStatusArray.length() > 0) {
                    // 解析数组并更新审核状态
                    MyShangHuRuZhuActivity.updateAuditStatus(activity, auditStatusArray);
                } else {
                    // 新入驻状态
                    activity.ruzhuShengheSuccess.setVisibility(View.GONE);
                    activity.ruzhuShengheFaile.setVisibility(View.GONE);
                    activity.ruzhuShengheNow.setVisibility(View.GONE);
                    activity.ruzhuZiliaoScroll.setVisibility(View.VISIBLE);

                }
            } else {
                CommonUtils.showCenterToast(activity, object.optString("message"));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
