/*
 * Turns the category-list reply into FuJinJiGouActivity's types list. With code "200" and a
 * non-empty data array, it refills types and calls setupTypeGrid; any other code shows the reply's
 * message as a toast, and a failed request is only logged.
 */
package app.ui.informetion;

import com.ralteto.app.activities.activity.home.FuJinJiGouActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import util.log.LogUtils;
import app.listeners.CommonUtils;

public class CategoryListCallback extends StringCallback {

    public final FuJinJiGouActivity activity;

    public CategoryListCallback(FuJinJiGouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String json, int id) {
        LogUtils.info("获取九大门类成功", json, "jigou");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.optString("code");
            // optString turns a numeric code into text, so both 200 and "200" match; a missing
            // code gives an empty string and falls through to the toast.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                JSONArray data = jsonObject.optJSONArray("data");
                // An absent or empty array keeps the old types list and grid as they were.
                if (data != null && data.length() > 0) {
                    this.activity.types.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject type = (JSONObject) data.opt(i);
                        if (type != null) {
                            String name = type.optString("name");
                            // Entries with no name, or whose name contains the fixed filter text,
                            // are left out of the grid.
                            if (!CommonUtils.isEmpty(name) && !name.contains("附近机构")) {
                                this.activity.types.add(type);
                            }
                        }
                    }
                    this.activity.setupTypeGrid();
                }
            } else {
                CommonUtils.showCenterToast(this.activity, jsonObject.optString("message"));
            }
        } catch (JSONException e2) {
            // Only the JSONObject constructor throws JSONException here, so on bad JSON the types
            // list stays unchanged.
            e2.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception error, int id) {
        LogUtils.error(error, LogUtils.message("获取九大门类失败"), "jigou");
    }
}
