/*
 * Switches KeChengFragment between its logged-in and logged-out views from a login-check response.
 * A "200" code with data true shows curriculumLoginEd. A "200" code with data false, or a failed
 * request, shows curriculumUnlogin. Any other code shows the message as a toast and leaves both
 * views unchanged.
 */
package app.curriculum.binding;

import android.util.Log;
import android.view.View;

import com.ralteto.app.activities.activity.fragment.KeChengFragment;

import app.listeners.CommonUtils;
import util.log.LogUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class KeChengLoginCallback extends StringCallback {

    public final KeChengFragment fragment;

    @Override
    public void onResponse(String body, int action) {
        LogUtils.logInfo("判断是否登录成功=", body, "login");
        try {
            // 获取登录数据
            JSONObject obj = new JSONObject(body);
            String code = obj.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                // optBoolean returns false when data is missing or cannot be read as a boolean, so
                // such replies show the logged-out view.
                boolean data = obj.optBoolean("data");
                if (data) {
                    fragment.curriculumLoginEd.setVisibility(View.VISIBLE);
                    fragment.curriculumUnlogin.setVisibility(View.GONE);
                } else {
                    fragment.curriculumLoginEd.setVisibility(View.GONE);
                    fragment.curriculumUnlogin.setVisibility(View.VISIBLE);
                }
            }else {
                // 失败
                String message = obj.optString("message");
                CommonUtils.showCenterToast(fragment.getActivity(), message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception e, int action) {
        Log.e("login", "判断是否登录失败");
        // Unlike the non-200 branch, a failed request falls back to the logged-out view instead of
        // leaving visibility untouched.
        fragment.curriculumLoginEd.setVisibility(View.GONE);
        fragment.curriculumUnlogin.setVisibility(View.VISIBLE);
    }

    public KeChengLoginCallback(KeChengFragment fragment) {
        this.fragment = fragment;
    }
}
