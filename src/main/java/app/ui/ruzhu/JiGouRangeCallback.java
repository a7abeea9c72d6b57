/*
 * Handles the HTTP reply for a Fragment_JiGou_RuZhu_FanWei's range list: it parses the body as
 * JSON, shows the message field in a centered toast unless code is "200", and on success hands a
 * non-empty data array to the fragment's static setRangeData.
 */
package app.ui.ruzhu;

import util.log.LogUtils;
import com.ralteto.app.activities.activity.fragment.ruzhu.Fragment_JiGou_RuZhu_FanWei;
import app.listeners.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiGouRangeCallback extends com.zhy.http.okhttp.callback.StringCallback {
  public final Fragment_JiGou_RuZhu_FanWei fragment;

  public JiGouRangeCallback(Fragment_JiGou_RuZhu_FanWei fragment) {
    this.fragment = fragment;
  }
  @Override
  public void onResponse(String response, int postCode) {
    LogUtils.log("获取机二级构范围成功", response, "jigou");
    try {
      JSONObject object = new JSONObject(response);
      String code = object.optString("code");
      // A missing code gives an empty string from optString, so it also fails; for example
      // {"code":"500","message":"x"} shows x.
      if (CommonUtils.isEmpty(code) || !code.equals("200")) {
        //失败
        CommonUtils.showCenterToast(fragment.getActivity(), object.optString("message"));
      } else {
        //成功
        JSONArray array = object.optJSONArray("data");
        // A missing or empty data array leaves the fragment untouched.
        if (array != null && array.length() > 0) {
          Fragment_JiGou_RuZhu_FanWei.setRangeData(fragment, array);
        }
      }
    } catch (JSONException e) {
      // A body that is not a JSON object ends here with a stack trace and no toast.
      e.printStackTrace();
    }
  }

  @Override
  public void onError(okhttp3.Call call, Exception e, int postCode) {
    LogUtils.logError(e, LogUtils.newBuilder("获取机构二级范围失败"), "jigou");
  }
}
