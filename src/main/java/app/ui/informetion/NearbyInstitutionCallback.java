/*
 * Turns the area-list reply into FuJinJiGouActivity's areas list. With code "200" it replaces the
 * list with each non-null entry of data and calls setupAreaGrid; any other code shows the reply's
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

public class NearbyInstitutionCallback extends StringCallback {

    public final FuJinJiGouActivity activity;

    public NearbyInstitutionCallback(FuJinJiGouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String json, int id) {
        LogUtils.info("获取区、镇成功", json, "jigou");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                JSONArray data = jsonObject.optJSONArray("data");
                // The list is cleared before the loop, so an empty data array leaves areas empty
                // and the grid is rebuilt with nothing in it.
                this.activity.areas.clear();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject area = (JSONObject) data.opt(i);
                    if (area != null) {
                        this.activity.areas.add(area);
                    }
                }
                this.activity.setupAreaGrid();
            } else {
                CommonUtils.showCenterToast(this.activity, jsonObject.optString("message"));
            }
        } catch (JSONException e2) {
            // Only the JSONObject constructor throws JSONException here, so on bad JSON the areas
            // list keeps its previous contents.
            e2.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception error, int id) {
        LogUtils.error(error, LogUtils.message("获取区、镇失败"), "jigou");
    }
}
