/*
 * Processes the reply to removing a JiGou from favorites. The optional progress HUD is dismissed
 * on both outcomes. Code "200" then toasts that the favorite was cancelled and calls refreshDetail
 * to reload the detail; other codes show the server's message, and a request error is only logged.
 */
package app.ui.informetion;

import android.util.Log;

import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.kaopiz.kprogresshud.KProgressHUD;
import util.log.LogUtils;

import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class JiGouUnfavoriteCallback extends StringCallback {
    @Override
    public void onResponse(String str, int num) {
        LogUtils.logConcat("取消收藏成功=", str, "jigou");
        if (callback != null) {
            callback.dismiss();
        }
        try {
            // Malformed JSON is caught and printed; the HUD has already been dismissed by then, so
            // it does not stay on screen.
            JSONObject object = new JSONObject(str);
            String code = object.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                CommonUtils.showCenterToast(activity, "已取消收藏");
                JiGouInformetionActivity.refreshDetail(activity);
            } else {
                CommonUtils.showCenterToast(activity, object.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception e, int num) {
        Log.e("jigou", "取消收藏失败");
        if (callback != null) {
            callback.dismiss();
        }
    }

    private final KProgressHUD callback;
    private final JiGouInformetionActivity activity;
    public JiGouUnfavoriteCallback(JiGouInformetionActivity activity, KProgressHUD callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
