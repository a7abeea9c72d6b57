/*
 * Handles the hot-search reply for HomeSearchActivity. On code "200" with a non-empty data array,
 * it fills the hot grid with a HomeSearchHotAdater over that array. It also attaches a
 * HotSearchItemClickListener holding the same array, so grid positions and array indexes match.
 */
package app.ui.informetion;

import android.util.Log;

import com.ralteto.app.activities.activity.adapter.HomeSearchHotAdater;
import com.ralteto.app.activities.activity.home.HomeSearchActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CommonUtils;
import util.log.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

/**
 * 获取热门搜索Callback
 */
public class HotSearchCallback extends StringCallback {
    public final HomeSearchActivity activity;

    public HotSearchCallback(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Failures are only logged; the hot grid keeps whatever adapter it had.
        Log.e("search", "热门搜索失败");
    }

    @Override
    public void onResponse(String result, int id) {
        LogUtils.logValue("热门搜索成功=", result,"search");
        try {
            JSONObject json = new JSONObject(result);
            String code = json.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                JSONArray hot_search_arr = json.optJSONArray("data");
                // A missing data field or an empty array leaves the grid unchanged; no error is
                // shown.
                if (hot_search_arr!=null&&hot_search_arr.length() > 0){
                    HomeSearchHotAdater hotAdater=new HomeSearchHotAdater(activity,hot_search_arr);
                    activity.homeSearchHotGrid.setAdapter(hotAdater);
                    // The listener gets this callback so it can reach the activity through
                    // callback.activity when a keyword is tapped.
                    activity.homeSearchHotGrid.setOnItemClickListener(new HotSearchItemClickListener(this,hot_search_arr));
                }

            } else {
                // Any code other than "200" shows the server's message; a malformed body is only
                // printed by the catch below.
                CommonUtils.showCenterToast(activity,json.optString("message") );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
