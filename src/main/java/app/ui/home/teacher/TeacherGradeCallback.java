/*
 * Handles the server reply for the grade list. On code "200" with a non-empty data array, it
 * stores the array on the activity and selects the first grade. It then shows that grade's note in
 * homeTeacherGrade and attaches a new HomeTeacherSelectGradeAdapter to the grade list view. Any
 * other code shows the server message instead.
 */
package app.ui.home.teacher;

import android.util.Log;

import app.data.model.SessionInfo;
import app.listeners.CommonUtils;

import com.ralteto.app.activities.activity.adapter.teacher.HomeTeacherSelectGradeAdapter;
import com.ralteto.app.activities.activity.home.teacher.HomeTeacherActivity;

import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import util.log.LogUtils;

public class TeacherGradeCallback extends StringCallback {
    public final HomeTeacherActivity activity;

    public TeacherGradeCallback(HomeTeacherActivity homeTeacherActivity) {
        this.activity = homeTeacherActivity;
    }

    @Override
    public void onResponse(String obj2, int i) {
        LogUtils.logInfo("获取年级列表成功=", obj2, "xkfd");
        try {
            JSONObject jSONObject = new JSONObject(obj2);
            String optString = jSONObject.optString("code");
            // The code is compared as text: a numeric 200 in the body still passes because
            // optString turns it into "200", while a missing code gives an empty string and goes
            // to the toast.
            if (CommonUtils.isEmpty(optString) || !optString.equals("200")) {
                CommonUtils.showCenterToast(this.activity, jSONObject.optString("message"));
            } else {
                this.activity.gradeJsonArray = jSONObject.optJSONArray("data");
                // If data is absent or not an array, gradeJsonArray is set to null. That case, or
                // an empty array, stops here with no adapter built.
                if (this.activity.gradeJsonArray != null && this.activity.gradeJsonArray.length() > 0) {
                    HomeTeacherActivity.fillGradeItems(this.activity);
                    // The first entry becomes the default: its code and label are kept as the
                    // selection, and its code is handed to the adapter.
                    SessionInfo info = this.activity.gradeItems.get(0);
                    if (info != null) {
                        this.activity.selectedGradeId = info.code;
                        this.activity.selectedGradeValue = info.label;
                        this.activity.homeTeacherGrade.setText(info.note);
                        HomeTeacherActivity homeTeacherActivity = this.activity;
                        homeTeacherActivity.gradeAdapter = new HomeTeacherSelectGradeAdapter(homeTeacherActivity, homeTeacherActivity.gradeJsonArray, this.activity.gradeItems, this.activity.selectedGradeId);
                        this.activity.dialogSelectGradeListview.setAdapter(this.activity.gradeAdapter);
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed body is only printed; the screen shows no toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call httpCall, Exception exc, int i) {
        Log.e("xkfd", "获取年级列表失败");
    }
}
