/*
 * Handles the province-list reply for the nearby-institutions screen. When the reply's code is
 * "200", it looks for the entry whose provinceName equals the activity's province and passes that
 * entry's provinceCode to FuJinJiGouActivity.loadAreas. Any other reply shows the server's message
 * as a centred toast.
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
 * 周边机构省份回调
 */
public class FuJinProvinceCallback extends StringCallback {

    private final FuJinJiGouActivity fuJinActivity;

    public FuJinProvinceCallback(FuJinJiGouActivity fuJinActivity) {
        this.fuJinActivity = fuJinActivity;
    }

    // 请求成功
    @Override
    public void onResponse(String province, int id) {
        LogUtils.logInfo("获取省份成功", province,"jigou");
        JSONObject obj;
        try {
            obj = new JSONObject(province);
            String code = obj.optString("code");
            // A missing code becomes an empty string and, like any code other than "200", leads to
            // the toast.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                JSONArray dataArray = obj.optJSONArray("data");
                if (dataArray!=null && dataArray.length()>0){
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject provinceObj = (JSONObject) dataArray.opt(i);
                        if (provinceObj!=null){
                            String name = provinceObj.optString("provinceName");
                            // Every matching entry calls loadAreas, so duplicate province names
                            // cause repeated loads. With no match, nothing further happens.
                            if (!CommonUtils.isEmpty(name) && name.equals(fuJinActivity.province)){
                                String provinceCode = provinceObj.optString("provinceCode");
                                FuJinJiGouActivity.loadAreas(fuJinActivity, provinceCode);
                            }
                        }
                    }
                }
            }else{
                String message = obj.optString("message");
                CommonUtils.showCenterToast(fuJinActivity, message);
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, with no user feedback.
            e.printStackTrace();
        }
    }

    // 请求失败
    @Override
    public void onError(Call call, Exception e, int id) {
        // A request failure is only logged under the "jigou" tag.
        LogUtils.logError(e, LogUtils.buildMessage("获取省份失败"),"jigou");
    }
}
