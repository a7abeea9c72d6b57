/*
 * Handles the reply listing selectable types. Valid entries from data are appended to the
 * activity's typeJsonList and the first one is marked checked. A HomeTeachSelectTypeAdapter and a
 * TeacherTypeItemClickListener are then put on the type grid. A code other than "200" shows the
 * server message.
 */
package app.ui.home.teacher;

import app.listeners.CommonUtils;

import com.ralteto.app.activities.activity.adapter.teacher.HomeTeachSelectTypeAdapter;
import com.ralteto.app.activities.activity.home.teacher.HomeTeacherActivity;

import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.log.LogUtils;

public class TeacherTypeCallback extends StringCallback {
    public final HomeTeacherActivity activity;

    public TeacherTypeCallback(HomeTeacherActivity homeTeacherActivity) {
        this.activity = homeTeacherActivity;
    }

    @Override
    public void onResponse(String obj2, int i) {
        LogUtils.logInfo("获取选择分类成功=", obj2, "getCode");
        try {
            JSONObject jSONObject = new JSONObject(obj2);
            String optString = jSONObject.optString("code");
            if (optString != null && optString.equals("200")) {
                JSONArray optJSONArray = jSONObject.optJSONArray("data");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                        // Each element is read as a JSONObject, so data is expected to hold only
                        // objects.
                        JSONObject jSONObject2 = (JSONObject) optJSONArray.opt(i2);
                        String optString2 = jSONObject2.optString("name");
                        // Example: names "A", "" and the excluded literal below leave only "A"
                        // added, so typeJsonList grows by one.
                        if (!CommonUtils.isEmpty(optString2)) {
                            if (!optString2.equals("附近机构")) {
                                // typeJsonList is appended to, not cleared, so a second successful
                                // reply adds its entries after those already there.
                                this.activity.typeJsonList.add(jSONObject2);
                            }
                        }
                    }
                    if (this.activity.typeJsonList != null && this.activity.typeJsonList.size() > 0) {
                        // Position 0 is marked checked before the adapter is built, since the
                        // adapter is handed typeChecked when it is constructed.
                        this.activity.updateTypeChecked(0);
                        HomeTeachSelectTypeAdapter homeTeachSelectTypeAdapter = new HomeTeachSelectTypeAdapter(this.activity, this.activity.typeJsonList, this.activity.typeChecked);
                        this.activity.dialogTeacherSelectTypeGridview.setAdapter(homeTeachSelectTypeAdapter);
                        // The listener gets this callback, through which it reaches the activity,
                        // and the same adapter so it can redraw the grid after a pick.
                        this.activity.dialogTeacherSelectTypeGridview.setOnItemClickListener(new TeacherTypeItemClickListener(this, homeTeachSelectTypeAdapter));
                    }
                }
            } else {
                CommonUtils.showCenterToast(this.activity, jSONObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call httpCall, Exception exc, int i) {
        LogUtils.logError(exc, LogUtils.formatMessage("获取选择分类失败="), "getCode");
    }
}
