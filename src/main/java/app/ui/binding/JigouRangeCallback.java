/*
 * Handles the reply to the request for the institution range list of MyShangHuRuZhuActivity. If
 * the code is "200" and the data array is non-empty, the array goes to updateJigouScope to fill
 * the list. Any other code shows the server's message as a toast, and a network error is only
 * logged.
 */
package app.ui.binding;

import com.ralteto.app.activities.activity.my.MyShangHuRuZhuActivity;

import app.listeners.CommonUtils;
import util.log.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 获取当前机构范围时的回调监听
 **/

public class JigouRangeCallback extends StringCallback {
    public final MyShangHuRuZhuActivity activity;

    public JigouRangeCallback(MyShangHuRuZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtils.error(e, LogUtils.format("获取机构范围失败"), "jigou");
    }

    @Override
    public void onResponse(String body, int id) {
        LogUtils.info("获取机构范围成功", body, "jigou");
        try {
            final JSONObject object = new JSONObject(body);
            // 获取返回码
            final String code = object.optString("code");
            // optString turns a numeric code into text, so both {"code":200} and {"code":"200"}
            // pass. An empty data array leaves the list unchanged and shows no toast.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                final JSONArray jigouRange = object.optJSONArray("data");
                if (jigouRange != null && jigouRange.length() > 0) {
                    // 解析数组并填充机构范围列表
                    MyShangHuRuZhuActivity.updateJigouScope(activity,jigouRange);
                }
            } else {
                CommonUtils.showCenterToast(activity, object.optString("message"));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
