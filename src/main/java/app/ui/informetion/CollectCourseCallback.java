/*
 * Handles the reply to a favourite-course request on the course detail page. A "200" code shows a
 * success toast and reloads the course detail so the favourite state is refreshed. Any other code
 * shows the server's message. Parse and network errors are only logged.
 */
package app.ui.informetion;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectCourseCallback extends StringCallback {
    public final KeChengInformetionActivity activity;

    @Override
    public void onResponse(String str, int apiId) {
        LogUtils.log("收藏课程成功=", str, "infor");
        try {
            JSONObject json = new JSONObject(str);
            String code = json.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                CommonUtils.showCenterToast(activity, "收藏成功");
                // The reload happens only on success, so a failed request leaves the current page
                // unchanged.
                activity.loadCourseDetail();
            } else {
                CommonUtils.showCenterToast(activity, json.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public CollectCourseCallback(KeChengInformetionActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onError(okhttp3.Call call, Exception cause, int apiId) {
        LogUtils.logError(cause, LogUtils.newBuilder("收藏课程失败="), "infor");
    }
}
