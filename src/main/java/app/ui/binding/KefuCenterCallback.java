package app.ui.binding;

import android.util.Log;

import app.data.model.marker.Spacer;
import app.listeners.CommonUtils;

import com.ralteto.app.activities.activity.my.MyKeFuCenterActivity;

import com.google.gson.Gson;

import okhttp3.Call;
import net.jalvovia.client.callback.ResponseCallback;

import util.log.LogUtils;

/**
 * Logs the customer-service data response. The toast appears only when the body parses into a
 * Spacer, and a failed parse shows nothing.
 */
public class KefuCenterCallback extends ResponseCallback {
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
    public void onSuccess(Object response, int id) {
        String responseStr = (String) response;
        Log.e("center", "获取数据成功=" + responseStr);
        Spacer spacer = new Gson().fromJson(responseStr, Spacer.class);
        if (spacer != null) {
            CommonUtils.showCenterToast(activity, null);
        }
    }
}
