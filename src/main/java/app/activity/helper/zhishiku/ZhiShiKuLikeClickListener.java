package app.activity.helper.zhishiku;

import android.content.Intent;
import android.view.View;

import app.listeners.AppActivityManager;
import app.listeners.CommonUtils;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.login.LoginActivity;
import com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity;
import com.ralteto.app.activities.activity.zhishiku.DetailCallback;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 点赞
 * */
public class ZhiShiKuLikeClickListener implements View.OnClickListener {
    private final DetailCallback holder;

    public ZhiShiKuLikeClickListener(DetailCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // An empty access token goes straight to LoginActivity with pendingLoginCode 10. Otherwise the
        // login state is checked with the server first.
        if (!CommonUtils.isEmpty(holder.activity.accessToken)) {

            // A "data" of true continues the action. A false "data" or a failed request opens
            // LoginActivity with pendingLoginCode 10. Codes other than "200" only show the server
            // message.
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
                                // With a non-empty praiseId, cancelPraise runs and the selected
                                // like icon and colour are shown. With an empty one, "+1" is shown
                                // at the like button, addPraise runs with itemId, and the
                                // other icon and colour are set.
                                if (!CommonUtils.isEmpty(holder.activity.praiseId)) {
                                    ZhiShiKuInforActivity.cancelPraise(holder.activity, holder.activity.praiseId);
                                    holder.activity.zhishikuInforFootPinglunZanImage.setImageResource(R.mipmap.zsk_zan_select);
                                    holder.activity.zhishikuInforFootPinglunZanNum.setTextColor(androidx.core.content.ContextCompat.getColor(holder.activity, R.color.select_city_right));
                                } else {
                                    holder.activity.articleManager.showText("+1");
                                    holder.activity.articleManager.playAnimation(holder.activity.zhishikuInforFootPinglunZan);
                                    ZhiShiKuInforActivity.addPraise(holder.activity, holder.activity.itemId);
                                    holder.activity.zhishikuInforFootPinglunZanImage.setImageResource(R.mipmap.zhishiku_zan);
                                    holder.activity.zhishikuInforFootPinglunZanNum.setTextColor(androidx.core.content.ContextCompat.getColor(holder.activity, R.color.home_location));
                                }
                            } else {
                                AppActivityManager.pendingLoginCode = 10;
                                Intent intent = new Intent(holder.activity, LoginActivity.class);
                                holder.activity.startActivity(intent);
                            }
                        } else {
                            CommonUtils.showCenterToast(holder.activity, jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(okhttp3.Call arg0, Exception arg1, int arg2) {
                    Intent intent = new Intent(holder.activity, LoginActivity.class);
                    holder.activity.startActivity(intent);
                    AppActivityManager.pendingLoginCode = 10;
                }
            });
        } else {
            AppActivityManager.pendingLoginCode = 10;
            Intent intent = new Intent(holder.activity, LoginActivity.class);
            holder.activity.startActivity(intent);
        }
    }
}
