/*
 * Keeps the activity it was built with. It passes the data array on only for a parsed answer whose
 * code reads "200" and that carries such an array; every other answer is only logged.
 */
package app.main.base.common;

import android.app.Activity;
import android.util.Log;

import com.ralteto.app.activities.MainActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Logs the main screen's start-up data request (the user's lessons of the day) and hands a "200"
 * answer's list to MainActivity.dispatchResult.
 */
public class MainDataCallback extends StringCallback {
    private final String tag;
    private final Activity activity;

    public MainDataCallback(Activity activity) {
        // The log tag is the activity's simple class name, for example "MainActivity".
        tag = activity.getClass().getSimpleName();
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e(tag, "main data failed: " + e);
    }

    @Override
    public void onResponse(String response, int id) {
        Log.i(tag, "main data: " + response);
        JSONObject answer;
        try {
            answer = new JSONObject(response);
        } catch (org.json.JSONException e) {
            // Text that is not a JSON object has already been logged above and is dropped here
            // without a callback.
            return;
        }
        JSONArray data = answer.optJSONArray("data");
        // optString also turns a numeric code of 200 into "200", so either form of the code
        // passes.
        if ("200".equals(answer.optString("code")) && data != null) {
            // The cast requires the callback to have been built with a MainActivity; any other
            // activity throws ClassCastException here.
            MainActivity.dispatchResult((MainActivity) activity, data);
        }
    }
}
