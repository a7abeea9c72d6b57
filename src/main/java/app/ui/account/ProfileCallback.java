/*
 * Fills the account screen with profile data from the server reply. On code "200" it loads the
 * avatar URL into the header image through the shared ImageLoader and sets the nickname text.
 * Other codes show the reply's message as a toast, and failures are only logged.
 */
package app.ui.account;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CommonUtils;
import util.log.LogUtils;

public class ProfileCallback extends com.zhy.http.okhttp.callback.StringCallback {
    public final MyZhangHuActivity activity;

    public ProfileCallback(MyZhangHuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result, int requestCode) {
        LogUtils.log("个人资料请求成功=", result, "my");
        try {
            JSONObject object = new JSONObject(result);
            String code = object.optString("code");
            if (code != null && code.equals("200")) {
                // getJSONObject throws when data is missing or not an object, so that case lands
                // in the catch and leaves the screen unchanged.
                JSONObject data = object.getJSONObject("data");
                if (data != null) {
                    String avatar = data.optString("avatar");
                    // optString turns a JSON null into the text "null", so that text is treated as
                    // absent and the current image is left as it is. An absent key gives an empty
                    // string, which still reaches displayImage.
                    if (avatar != null && !avatar.equals("null")) {
                        ImageLoader.getInstance().displayImage(avatar, activity.myZhanghuHeader, MyApplication.imageOptions());
                    }
                    String nickName = data.optString("nickName");
                    if (nickName != null && !nickName.equals("null")) {
                        activity.myZhanghuNick.setText(nickName);
                    }
                    String identity = data.optString("identity");
                    CommonUtils.isEmpty(identity);
                }
            } else {
                CommonUtils.showCenterToast(activity, object.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int requestCode) {
        LogUtils.error(e, LogUtils.message("个人资料请求失败="),"my");
    }
}
