/*
 * Handles the server reply to removing a course from favorites. A code "200" shows a toast and
 * calls loadCourseDetail to reload the course detail, any other code toasts the server message,
 * and a request error is only logged.
 */
package app.ui.informetion;

import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseUnfavoriteCallback extends StringCallback {
    @Override
    public void onError(Call call, Exception e, int num) {
        LogUtils.logError(e, LogUtils.newBuilder("取消收藏课程失败="), "infor");
    }
    @Override
    public void onResponse(String str, int num) {
        LogUtils.logConcat("取消收藏课程成功=", str, "infor");
        try {
            // A body that is not valid JSON is caught below and only printed, with no toast and no
            // reload.
            JSONObject object = new JSONObject(str);
            String code = object.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                CommonUtils.showCenterToast(activity, "已取消收藏");
                activity.loadCourseDetail();
            } else {
                CommonUtils.showCenterToast(activity, object.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private final KeChengInformetionActivity activity;
    public CourseUnfavoriteCallback(KeChengInformetionActivity activity) {
        this.activity = activity;
    }
}
