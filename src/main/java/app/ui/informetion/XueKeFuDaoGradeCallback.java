/*
 * Handles the reply to the grade list request for XueKeFuDaoActivity. On a "200" code it keeps the
 * data array on the activity and builds the grade items from it. It then picks the first item as
 * the default grade and puts a DialogSelectGradeAdapter on the grade list view. Other codes show
 * the server's message. Malformed JSON is printed, and a failed request logs a single line.
 */
package app.ui.informetion;

import android.util.Log;

import com.ralteto.app.activities.activity.adapter.jigou.DialogSelectGradeAdapter;
import com.ralteto.app.activities.activity.home.XueKeFuDaoActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.model.SessionInfo;
import app.listeners.CommonUtils;
import util.log.LogUtils;

/**
 * 获取年级列表请求回调
 */
public class XueKeFuDaoGradeCallback extends com.zhy.http.okhttp.callback.StringCallback {

    public final XueKeFuDaoActivity activity;

    public XueKeFuDaoGradeCallback(XueKeFuDaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        String result = response;
        LogUtils.logMessage("获取年级列表成功=", result, "xkfd");
        try {
            JSONObject object = new JSONObject(result);
            String code = object.optString("code");//获取返回码

            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                // gradeArray is replaced on each successful reply, and it becomes null when data
                // is absent.
                activity.gradeArray = object.optJSONArray("data");
                if (activity.gradeArray != null && activity.gradeArray.length() > 0) {
                    // buildGradeItems must leave at least one entry in gradeItems, since get(0)
                    // throws on an empty list.
                    XueKeFuDaoActivity.buildGradeItems(activity);
                    SessionInfo gradeInfo = activity.gradeItems.get(0);
                    if (gradeInfo != null) {
                        // The first grade's code and label become the current selection, and the
                        // same code is passed to the adapter as its selected id.
                        activity.selectedGradeId = gradeInfo.code;
                        activity.gradeFilter = gradeInfo.label;
                        activity.gradeAdapter = new DialogSelectGradeAdapter(activity, activity.gradeArray, activity.gradeItems, activity, activity.selectedGradeId);
                        activity.dialogSelectGradeListview.setAdapter(activity.gradeAdapter);
                    }
                }
            } else {
                CommonUtils.showCenterToast(activity, object.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // Only a fixed message is logged; the exception itself is not recorded.
        Log.e("xkfd", "获取年级列表失败");
    }
}
