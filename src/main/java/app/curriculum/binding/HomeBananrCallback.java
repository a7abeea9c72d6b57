/*
 * Handles the banner request's response. When the code is "200" and data is a non-empty array, it
 * refills the fragment's bannerList with the array's objects and then posts message 2 to the
 * fragment's loadHandler after a 10 ms delay. Any other code shows the server's message as a
 * centred toast. Parse errors are only printed, and a failed request is only logged.
 */
package app.curriculum.binding;

import android.util.Log;

import com.ralteto.app.activities.activity.fragment.HomeFragment;

import app.listeners.CommonUtils;
import util.log.LogUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeBananrCallback extends StringCallback {

    public final HomeFragment fragment;

    public HomeBananrCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String body, int action) {
        LogUtils.logInfo("获取bananr成功",body, "bananr");
        try {
            // 获取列表数据
            JSONObject jo = new JSONObject(body);
            String code = jo.optString("code");
            // Only the exact string "200" counts as success; a missing code reads as "" and falls
            // through to the toast branch.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                JSONArray arr = jo.optJSONArray("data");
                // bannerList is cleared only after a non-empty array has arrived, so an empty
                // reply keeps the banners already loaded.
                if (arr != null && arr.length() > 0) {
                    // 放到集合中
                    fragment.bannerList.clear();
                    // 装载图片 url的list
                    String[] images = new String[arr.length()];
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = (JSONObject) arr.opt(i);
                        // Null elements are skipped, so bannerList can be shorter than the array.
                        // For [a, null, b] it holds a and b at indices 0 and 1, while images keeps
                        // index 2 for b.
                        if (obj != null) {
                            fragment.bannerList.add(obj);
                            // 拿到图片路径
                            String imgUrl = obj.optString("imgUrl");
                            if (!CommonUtils.isEmpty(imgUrl)) {
                                images[i] = imgUrl;
                            }
                        }
                    }

                    // 刷新数据
                    fragment.loadHandler.sendEmptyMessageDelayed(2, 10);
                }
            }else {
                // 失败
                String message = jo.optString("message");
                // If the reply has no message key, optString yields an empty string, and that
                // empty text is what gets shown.
                CommonUtils.showCenterToast(fragment.getActivity(), message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Call call, Exception e, int action) {
        // Only logs the failure; bannerList and the pager keep whatever they held before.
        Log.e("bananr", "获取bananr失败");
    }
}
