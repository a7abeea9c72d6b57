/*
 * Handles the reply to a login-validity check for MyFragment. A code "200" reply whose data is
 * true makes the fragment load user info. A false value or a failed request is only logged, and
 * any other code or unparsable text changes nothing.
 */
package app.curriculum.binding;

import android.util.Log;

import com.ralteto.app.activities.activity.fragment.MyFragment;

import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录状态检查回调类
 * 处理验证用户登录状态的网络请求响应
 */
public class LoginCheckCallback extends StringCallback {
    
    /**
     * MyFragment实例引用
     */
    public final MyFragment fragment;

    /**
     * 构造方法，初始化回调类实例
     * @param fragment MyFragment实例引用
     */
    public LoginCheckCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 网络请求成功回调
     * @param responseString 响应数据
     * @param requestId 请求ID
     */
    @Override
    public void onResponse(String responseString, int requestId) {
        Log.e("me", "判断是否登录失效成功");
        
        try {
            JSONObject responseObject = new JSONObject(responseString);
            String code = responseObject.optString("code");
            
            // A missing code reads as an empty string and is ignored without any message.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                // optBoolean returns false when data is absent or not a boolean, so such a reply
                // is treated like an expired login.
                boolean loginStatus = responseObject.optBoolean("data");
                
                if (loginStatus) {
                    // 登录仍有效，加载用户信息
                    this.fragment.loadUserInfo();
                } else {
                    // 登录已失效
                    Log.e("me", "登录失效");
                }
            }
        } catch (JSONException e) {
            // Malformed JSON ends up here, so loadUserInfo is not called.
            e.printStackTrace();
        }
    }

    /**
     * 网络请求失败回调
     * @param call HTTP调用实例
     * @param exception 异常信息
     * @param requestId 请求ID
     */
    @Override
    public void onError(Call call, Exception exception, int requestId) {
        Log.e("me", "判断是否登录失效失败");
    }
}
