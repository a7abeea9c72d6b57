/*
 * Handles the server reply to a delete-recent-searches request from HomeSearchActivity: code "200"
 * hides the recent-search panel, anything else shows the server's message as a toast.
 */
package app.ui.informetion;

import android.util.Log;
import android.view.View;

import com.ralteto.app.activities.activity.home.HomeSearchActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CommonUtils;
import util.log.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

/**
 * 删除最近搜索 Callback
 */
public class DeleteSearchCallback extends StringCallback {
    public final HomeSearchActivity activity;

    public DeleteSearchCallback(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network failure is only logged, and the recent-search panel stays visible.
        Log.e("search", "删除最近搜索失败");
    }

    @Override
    public void onResponse(String result, int id) {
        LogUtils.logValue("删除最近搜索成功", result,"search");
        try {
            JSONObject json = new JSONObject(result);
            String code = json.optString("code");
            // optString turns a numeric 200 into "200", so both forms match; a missing code gives
            // an empty string and falls to the toast.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                activity.homeSearchNow.setVisibility(View.GONE);
            } else {
                CommonUtils.showCenterToast(activity,json.optString("message") );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
