/*
 * Handles the recent-search reply on the home search page. A non-"200" code shows the server
 * message and leaves the section as it was.
 */
package app.ui.informetion;

import android.util.Log;
import android.view.View;

import com.ralteto.app.activities.activity.home.HomeSearchActivity;

import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentSearchCallback extends StringCallback {

    public final HomeSearchActivity activity;

    @Override
    public void onResponse(String str, int apiId) {
        LogUtils.log("最近搜索成功=", str, "search");
        try {
            JSONObject json = new JSONObject(str);
            String code = json.optString("code");
            if (CommonUtils.isEmpty(code) || !code.equals("200")) {
                CommonUtils.showCenterToast(activity, json.optString("message"));
                return;
            }
            JSONArray data = json.optJSONArray("data");
            if (data != null && data.length() > 0) {
                // The section is shown only when data holds at least one entry, and the entries
                // are passed to applyHotKeywords.
                activity.homeSearchNow.setVisibility(View.VISIBLE);
                HomeSearchActivity.applyHotKeywords(activity, data);
            } else {
                // A missing or empty array hides the section.
                activity.homeSearchNow.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public RecentSearchCallback(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception cause, int apiId) {
        // Network failures only log and do not change the section's visibility.
        Log.e("search", "最近搜索失败");
    }
}
