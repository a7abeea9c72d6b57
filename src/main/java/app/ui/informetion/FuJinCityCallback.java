/*
 * Handles the city-list reply for the nearby-institutions screen. When the reply's code is "200",
 * it looks for the entry whose cityName equals the activity's city and passes that entry's
 * cityCode to FuJinJiGouActivity.loadTypes. Any other reply shows the server's message as a
 * centred toast.
 */
package app.ui.informetion;

import com.ralteto.app.activities.activity.home.FuJinJiGouActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CommonUtils;
import util.log.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

/**
 * 作用       :  周边机构城市回调
 */
public class FuJinCityCallback extends StringCallback {

    private final FuJinJiGouActivity fuJinActivity;

    public FuJinCityCallback(FuJinJiGouActivity fuJinActivity) {
        this.fuJinActivity = fuJinActivity;
    }

    // 请求成功
    @Override
    public void onResponse(String city, int id) {
        LogUtils.logInfo("获取城市成功", city,"jigou");
        JSONObject obj;
        try {
            obj = new JSONObject(city);
            String code = obj.optString("code");
            // The code is compared as the string "200". A missing field makes optString return an
            // empty string, so that reply, like any other code, goes to the message toast.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                JSONArray dataArray = obj.optJSONArray("data");
                if (dataArray!=null && dataArray.length()>0){
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject cityObj = (JSONObject) dataArray.opt(i);
                        if (cityObj!=null){
                            String name = cityObj.optString("cityName");
                            // Every entry whose name matches calls loadTypes, so duplicate city
                            // names in the data trigger more than one load. When no entry matches,
                            // nothing further is requested.
                            if (!CommonUtils.isEmpty(name) && name.equals(fuJinActivity.city)){
                                String cityCode = cityObj.optString("cityCode");
                                FuJinJiGouActivity.loadTypes(fuJinActivity,cityCode);
                            }
                        }
                    }
                }
            }else{
                String message = obj.optString("message");
                CommonUtils.showCenterToast(fuJinActivity, message);
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed: no toast is shown and no load follows.
            e.printStackTrace();
        }
    }

    // 请求失败
    @Override
    public void onError(Call call, Exception e, int id) {
        // A request failure is only logged under the "jigou" tag, and the user sees nothing.
        LogUtils.logError(e, LogUtils.buildMessage("获取城市失败"),"jigou");
    }
}
