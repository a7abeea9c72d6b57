/*
 * Handles a page of an institution's course list for KeChengAllActivity. The HUD is dismissed
 * first on both paths. On a "200" code, every object in data.records is appended to the activity's
 * courses list and a new HomeKeChengAdapter over the whole list is set on the list view. On
 * failure the page counter is stepped back so the same page can be requested again.
 */
package app.ui.informetion;

import com.ralteto.app.activities.activity.adapter.HomeKeChengAdapter;
import com.ralteto.app.activities.activity.home.KeChengAllActivity;

import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstitutionCourseCallback extends StringCallback {

    public final KeChengAllActivity activity;
    public final KProgressHUD listener;

    @Override
    public void onResponse(String str, int apiId) {
        LogUtils.log("获取机构课程成功", str, "jigou");
        if (this.listener != null) {
            this.listener.dismiss();
        }
        try {
            JSONObject json = new JSONObject(str);
            String code = json.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    JSONArray records = data.optJSONArray("records");
                    if (records != null && records.length() > 0) {
                        for (int i = 0; i < records.length(); i++) {
                            JSONObject inner = (JSONObject) records.opt(i);
                            if (inner != null) {
                                // Courses accumulate across pages; clearing the list on refresh is
                                // left to the activity.
                                this.activity.courses.add(inner);
                            }
                        }
                    }
                    // An empty first page leaves the list view without an adapter.
                    if (this.activity.courses != null && this.activity.courses.size() > 0) {
                        // The adapter is recreated for every page rather than notified, so the
                        // list resets its scroll position on each load.
                        this.activity.adapter = new HomeKeChengAdapter(this.activity, this.activity.courses);
                        this.activity.kechengAllListview.setAdapter(this.activity.adapter);
                    }
                }
            } else {
                CommonUtils.showCenterToast(this.activity, json.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public InstitutionCourseCallback(KeChengAllActivity activity, KProgressHUD dialog) {
        this.activity = activity;
        this.listener = dialog;
    }

    @Override
    public void onError(okhttp3.Call call, Exception cause, int apiId) {
        LogUtils.logError(cause, LogUtils.newBuilder("获取机构课程失败"), "jigou");
        if (this.listener != null) {
            this.listener.dismiss();
        }
        // The counter never drops below 1; for example, a failure at page 3 sets it back to 2,
        // while a failure at page 1 leaves it at 1.
        if (this.activity.currentPage > 1) {
            this.activity.currentPage--;
        }
    }
}
