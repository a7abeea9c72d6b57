/*
 * Fills MyZhangHuSelectSchoolActivity's school list from a server reply and sets up single
 * selection. Both outcomes dismiss the HUD passed in. On code 200, each non-null object in the
 * data array is appended to activity.schools. checkedStates is then rebuilt with one entry per
 * school, with only the first set to true, and a new adapter and SchoolSelectClickListener are
 * attached to the list. SchoolSelectBinder later reads both lists by the same index, so they must
 * stay the same length.
 */
package app.ui.account;

import com.ralteto.app.activities.activity.adapter.my.MyZhangHuSelectSchoolAdapter;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuSelectSchoolActivity;

import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.Call;

import util.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolListCallback extends StringCallback {
    public final MyZhangHuSelectSchoolActivity activity;
    /**
     * Taking the HUD as an argument instead of reading it from the activity means this callback
     * dismisses exactly the one its caller created.
     */
    public final KProgressHUD loadingDialog;

    public SchoolListCallback(MyZhangHuSelectSchoolActivity activity, KProgressHUD loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        LogUtils.logError(e, LogUtils.builder("获取分校失败="), "my");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String json, int i) {
        LogUtils.logResponse("获取分校成功=", json, "my");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        try {
            JSONObject resultJson = new JSONObject(json);
            String code = resultJson.optString("code");
            if (code != null && code.equals("200")) {
                JSONArray schooljson = resultJson.optJSONArray("data");
                if (schooljson != null && schooljson.length() > 0) {
                    for (int j = 0; j < schooljson.length(); j++) {
                        JSONObject itemObject = (JSONObject) schooljson.opt(j);
                        if (itemObject != null) {
                            // Entries are appended, not replaced: schools is not cleared here, so
                            // entries already present stay ahead of the new ones.
                            activity.schools.add(itemObject);
                        }
                    }
                }
                // This check runs after the loop, so an empty data array with an empty list leaves
                // the adapter and listener unchanged.
                if(activity.schools != null && activity.schools.size() > 0) {
                    // checkedStates is cleared and refilled so its size equals schools.size(). For
                    // example, three schools give [true, false, false], which preselects the
                    // first.
                    activity.checkedStates.clear();
                    for (int j = 0; j < activity.schools.size(); j++) {
                        activity.checkedStates.add( j ==0 ? true :false);
                    }
                    MyZhangHuSelectSchoolAdapter adapter = new MyZhangHuSelectSchoolAdapter(activity,activity.schools,activity.checkedStates);
                    activity.zhanghuSelectShoolMylist.setAdapter(adapter);
                    // The item listener is set here and not at bind time because the adapter
                    // exists only once data has arrived, and the listener is given both this
                    // callback and the adapter.
                    activity.zhanghuSelectShoolMylist.setOnItemClickListener(new SchoolSelectClickListener(this,adapter));
                }
            } else {
                CommonUtils.showCenterToast(activity, resultJson.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
