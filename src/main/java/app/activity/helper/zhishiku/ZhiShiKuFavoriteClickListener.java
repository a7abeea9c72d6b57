/*
 * Click handler for the favourite button on ZhiShiKuInforActivity, reached through a
 * DetailCallback whose activity field supplies the token, ids and context. It first confirms the
 * login with postWithToken, and only a confirmed login toggles the favourite: it is added when no
 * collectionId is held and cancelled otherwise. Each path that finds the user logged out sets
 * AppActivityManager.pendingLoginCode to 10 and opens LoginActivity.
 */
package app.activity.helper.zhishiku;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.listeners.AppActivityManager;
import app.listeners.CommonUtils;

import com.ralteto.app.activities.activity.login.LoginActivity;
import com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity;
import com.ralteto.app.activities.activity.zhishiku.DetailCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiShiKuFavoriteClickListener implements View.OnClickListener {
    /**
     * Held for its activity field, which is read on each click so the current token and ids are
     * used.
     */
    private final DetailCallback holder;

    public ZhiShiKuFavoriteClickListener(DetailCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Same login check as the like button: an empty token, a false "data" or a failed request
        // opens LoginActivity with pendingLoginCode 10.
        if (!CommonUtils.isEmpty(holder.activity.accessToken)) {

            CommonUtils.postWithToken(holder.activity, new com.zhy.http.okhttp.callback.StringCallback() {
                @Override
                public void onResponse(String strResult, int id) {
                    util.log.LogUtils.log("判断是否登录成功=", strResult, "login");
                    try {
                        JSONObject jsonObject = new JSONObject(strResult);
                        String resultCode = jsonObject.optString("code");
                        if (!CommonUtils.isEmpty(resultCode) && (resultCode.equals("200"))) {
                            boolean is_login = jsonObject.optBoolean("data");
                            if (is_login) {
                                // An empty itemId ends the click with no request and no message.
                                if (!CommonUtils.isEmpty(holder.activity.itemId)) {
                                    // collectionId counts as absent when it is null, the literal
                                    // "null" or empty. In that case addCollection runs with itemId;
                                    // otherwise cancelCollection runs with collectionId.
                                    if (holder.activity.collectionId == null || holder.activity.collectionId.equals("null") || holder.activity.collectionId.length() <= 0) {
                                        ZhiShiKuInforActivity.addCollection(holder.activity, holder.activity.itemId);
                                        // Only logs the itemId that addCollection was given.
                                        Log.e("add", "获取知识库id=" + holder.activity.itemId);
                                    } else {
                                        ZhiShiKuInforActivity.cancelCollection(holder.activity, holder.activity.collectionId);
                                    }
                                }
                            } else {
                                AppActivityManager.pendingLoginCode = 10;
                                Intent intent = new Intent(holder.activity, LoginActivity.class);
                                holder.activity.startActivity(intent);
                            }
                        } else {
                            // A code other than "200" shows the server's message and neither
                            // toggles the favourite nor opens the login screen.
                            CommonUtils.showCenterToast(holder.activity, jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        // A malformed body only prints the trace; the user sees nothing.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(okhttp3.Call arg0, Exception arg1, int arg2) {
                    // Any request failure, a network error included, lands here and is treated
                    // like a logged-out reply.
                    Intent intent = new Intent(holder.activity, LoginActivity.class);
                    holder.activity.startActivity(intent);
                    AppActivityManager.pendingLoginCode = 10;
                }
            });
        } else {
            // With no token, no check request is sent at all.
            AppActivityManager.pendingLoginCode = 10;
            Intent intent = new Intent(holder.activity, LoginActivity.class);
            holder.activity.startActivity(intent);
        }
    }
}
