package app.main.base.common;

import android.app.Activity;
import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Logs the main screen's start-up data request (the user's lessons of the day).
 */
public class MainDataCallback extends StringCallback {
    private final String tag;

    public MainDataCallback(Activity activity) {
        tag = activity.getClass().getSimpleName();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e(tag, "main data failed: " + e);
    }

    @Override
    public void onResponse(String response, int id) {
        Log.i(tag, "main data: " + response);
    }
}
