/*
 * Toggles a course's favorite state on click, after first asking the server whether the user is
 * logged in. With a non-empty access token it posts through CommonUtils.postWithToken. A code
 * "200" reply whose data is true then calls unlikeCourse or likeCourse with the course id taken
 * from the owner activity's courseDetail. A false data flag, a request error or an empty token
 * sends the user to LoginActivity instead. Any other reply code shows the server message as a
 * toast.
 */
package app.ui.informetion;

import android.content.Intent;
import android.view.View;

import app.listeners.AppActivityManager;
import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;
import com.ralteto.app.activities.activity.home.DetailCallback;
import com.ralteto.app.activities.activity.login.LoginActivity;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseFavoriteClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // With no token, the server check is skipped and the login screen opens straight away in
        // the else branch.
        if (!CommonUtils.isEmpty(owner.activity.accessToken)) {
            CommonUtils.postWithToken(owner.activity, new StringCallback() {
                @Override
                public void onResponse(String str, int id) {
                    LogUtils.logConcat("判断是否登录成功=", str, "login");
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        String code = jsonObject.optString("code");
                        if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                            // optBoolean yields false when data is absent or not a boolean, so
                            // such a reply also leads to the login screen.
                            if ((jsonObject.optBoolean("data"))) {
                                String curseId = owner.activity.courseDetail.optString("id");
                                // An empty course id means no like or unlike request is sent and
                                // the user gets no feedback.
                                if (!CommonUtils.isEmpty(curseId)) {
                                    // type "1" removes the favorite and "0" adds it; any other
                                    // value makes the click do nothing even after a successful
                                    // login check.
                                    if (type.equals("1")) {
                                        KeChengInformetionActivity.unlikeCourse(owner.activity, curseId);
                                    } else if (type.equals("0")) {
                                        KeChengInformetionActivity.likeCourse(owner.activity, curseId);
                                    }
                                }
                            } else {
                                // pendingLoginCode is set to 10 on every path that opens the login
                                // screen.
                                AppActivityManager.pendingLoginCode = 10;
                                Intent intent = new Intent(owner.activity, LoginActivity.class);
                                owner.activity.startActivity(intent);
                            }
                        } else {
                            CommonUtils.showCenterToast(owner.activity, jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // On this path the login screen is started before pendingLoginCode is set;
                    // both steps run synchronously within this callback.
                    Intent intent = new Intent(owner.activity, LoginActivity.class);
                    owner.activity.startActivity(intent);
                    AppActivityManager.pendingLoginCode = 10;
                }
            });
        } else {
            AppActivityManager.pendingLoginCode = 10;
            Intent intent = new Intent(owner.activity, LoginActivity.class);
            owner.activity.startActivity(intent);
        }

    }
    private final String type;
    private final DetailCallback owner;
    public CourseFavoriteClickListener(DetailCallback owner, String type) {
        this.owner = owner;
        this.type = type;
    }
}
