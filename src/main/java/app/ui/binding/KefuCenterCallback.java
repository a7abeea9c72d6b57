package app.ui.binding;

import android.util.Log;

import app.data.model.marker.Spacer;
import app.listeners.CommonUtils;

import com.ralteto.app.activities.activity.my.MyKeFuCenterActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;

import util.log.LogUtils;

/**
 * Logs the customer-service data response and hands its reply (data.huifu) to the chat. A failed
 * parse shows nothing.
 */
public class KefuCenterCallback extends StringCallback {
    private final MyKeFuCenterActivity activity;

    public KefuCenterCallback(MyKeFuCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network error is only logged. Nothing is shown to the user.
        LogUtils.logError(e, LogUtils.buildMessage("获取数据失败="), "center");
    }

    @Override
    public void onResponse(String responseStr, int id) {
        Log.e("center", "获取数据成功=" + responseStr);
        Spacer spacer = null;
        try {
            spacer = new Gson().fromJson(responseStr, Spacer.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        org.json.JSONObject data = null;
        try {
            data = new org.json.JSONObject(responseStr).optJSONObject("data");
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        if (spacer != null && data != null) {
            // The reply is handed to the screen's handler, which adds it to the chat as message 11.
            android.os.Message msg = activity.messageHandler.obtainMessage(11);
            msg.getData().putString("huifu", data.optString("huifu"));
            msg.sendToTarget();
        }
    }
}
