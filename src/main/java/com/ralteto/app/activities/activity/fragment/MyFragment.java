/*
 * Shows the signed-in user's profile header and sends taps on the menu rows to other screens,
 * gating most of them behind a server-side token check. The token and userId are read from
 * AppPreferences in onActivityCreated and in onResume; onActivityCreated then calls loadUserInfo,
 * which fills the header views and caches phone and password for the settings screen. Each gated
 * tap posts the token through CommonUtils.postWithToken. A "200" reply whose data is true opens
 * the target screen; false data, a request error or an empty token sets
 * AppActivityManager.pendingLoginCode to 10 and opens LoginActivity instead. When the fragment
 * resumes with that code still set, it re-checks the token once and clears the code. Views are
 * injected in onCreateView, so every view access depends on that step having run.
 */
package com.ralteto.app.activities.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.login.LoginActivity;
import com.ralteto.app.activities.activity.my.MyAboutActivity;
import com.ralteto.app.activities.activity.my.MyBabyActivity;
import com.ralteto.app.activities.activity.my.MyDingDanActivity;
import com.ralteto.app.activities.activity.my.MyFanKuiActivity;
import com.ralteto.app.activities.activity.my.MyKeFuCenterActivity;
import com.ralteto.app.activities.activity.my.MyPersonalDataActivity;
import com.ralteto.app.activities.activity.my.MySaveActivity;
import com.ralteto.app.activities.activity.my.MyShangHuRuZhuActivity;
import com.ralteto.app.activities.activity.my.coupon.MyCouponActivity;
import com.ralteto.app.activities.activity.my.notice.MyNoticeMessageActivity;
import com.ralteto.app.activities.activity.my.set.MySetActivity;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuActivity;
import com.ralteto.app.activities.tools.ShapeImageView;

import app.curriculum.binding.LoginCheckCallback;

import app.listeners.AppActivityManager;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CustomAdapt so that the AutoSize library sizes this fragment's layout from
 * getSizeInDp and isBaseOnWidth instead of the app-wide default.
 */
public class MyFragment extends Fragment implements CustomAdapt {
    /**
     * These four view fields stay null until ButterKnife.bind runs in onCreateView; loadUserInfo
     * writes into three of them when its response arrives.
     */
    @BindView(R.id.my_user_header)
    public ShapeImageView myUserHeader;
    @BindView(R.id.my_user_nike)
    public TextView myUserNike;
    @BindView(R.id.my_user_content)
    public TextView myUserContent;
    @BindView(R.id.my_dingdan)
    public LinearLayout myDingdan;
    /**
     * Reloaded from AppPreferences in both onActivityCreated and onResume, so a login finished in
     * LoginActivity is picked up on return; an empty token sends every gated tap straight to
     * LoginActivity without a request.
     */
    public String token;
    public String userId;
    /**
     * Filled only by a successful loadUserInfo response and later passed as extras to
     * MySetActivity; they remain null until that response arrives, and a missing JSON key leaves
     * them as "".
     */
    public String phone;
    public String password;


    /**
     * Runs after onCreateView, so the bound views already exist when loadUserInfo later writes
     * into them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Marks the callback as handled, which the Fragment framework checks after each lifecycle
        // callback; if the flag stays false, it throws SuperNotCalledException.
        this.mCalled = true;
        // The preference key comes from the AppPreferences instance's token field, and userId is
        // read the same way on the next line.
        token = AppPreferences.getInstance().getString2(this.getActivity(), AppPreferences.getInstance().token);
        userId = AppPreferences.getInstance().getString2(this.getActivity(), AppPreferences.getInstance().userId);
        // Must follow the userId read, because loadUserInfo builds its URL from that field; if it
        // ran first, the id would still be null.
        loadUserInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mArguments holds the Bundle given through setArguments and is null when none was
        // supplied, so the guard avoids a NullPointerException on getString.
        if (mArguments != null) {
            String tag = mArguments.getString("my");
        }

    }

    /**
     * Runs every time the fragment becomes visible again, including on return from LoginActivity,
     * which is why the stored token is re-read before the pending-login check below.
     */
    @Override
    public void onResume() {
        this.mCalled = true;
        token = AppPreferences.getInstance().getString2(this.getActivity(), AppPreferences.getInstance().token);
        userId = AppPreferences.getInstance().getString2(this.getActivity(), AppPreferences.getInstance().userId);
        //检查登录状态
        if (AppActivityManager.pendingLoginCode == 10) {
            if (!CommonUtils.isEmpty(token)) {
                // Only a non-empty token gets the follow-up check; LoginCheckCallback receives
                // this fragment so that it can act on it once the reply arrives.
                CommonUtils.postWithToken(getActivity(), new LoginCheckCallback(this));
            }
            // Cleared whether or not a token was found, so the check runs at most once per trip to
            // LoginActivity and later resumes skip it.
            AppActivityManager.pendingLoginCode = 0;
        }
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // The id is appended as-is: with userId "42" the URL is baseUrl followed by "id=42"; an
        // empty or null userId yields "id=" or "id=null".
        String url = AppConfig.getInstance().baseUrl + "id=" + userId;
        com.zhy.http.okhttp.request.GetRequest params = new com.zhy.http.okhttp.request.GetRequest(url, null, null, null, 0);
        com.zhy.http.okhttp.request.RequestCall httpExecutor = new com.zhy.http.okhttp.request.RequestCall(params);
        // The request runs asynchronously; the header views change only inside onResponse, and
        // onError only logs.
        httpExecutor.execute(new StringCallback() {
            @Override
            public void onResponse(String responseInfo, int statusCode) {
                LogUtils.log("个人资料请求成功=", responseInfo, "my");
                try {
                    JSONObject datas = new JSONObject(responseInfo);
                    String code = datas.optString("code");
                    // Only the string code "200" counts as success; any other code, or a missing
                    // one (optString gives ""), falls to the else branch and leaves the header
                    // unchanged.
                    if (null != code && code.equals("200")) {
                        // getJSONObject throws JSONException when "data" is missing or is not an
                        // object, so such a reply ends in the catch block with no view updated.
                        JSONObject data = datas.getJSONObject("data");
                        if (null != data) {
                            String avatar = data.optString("avatar");
                            // An empty avatar skips the load, so the image already in the view
                            // stays in place.
                            if (!CommonUtils.isEmpty(avatar)) {
                                ImageLoader.getInstance().displayImage(avatar, myUserHeader, MyApplication.headerImageOptions());
                            }
                            String nickName = data.optString("nickName");
                            // Android's optString turns a JSON null into the text "null", which
                            // this check filters out: {"nickName":null} leaves the view untouched,
                            // while a missing key gives "" and clears the text.
                            if (null != nickName && !nickName.equals("null")) {
                                myUserNike.setText(nickName);
                            }
                            String signature = data.optString("signature");
                            // Same rule as the nickname: a JSON null signature is skipped, and an
                            // absent one sets empty text.
                            if (null != signature && !signature.equals("null")) {
                                myUserContent.setText(signature);
                            }
                            // Cached for the settings row, which forwards both values to
                            // MySetActivity; unlike the fields above, a JSON null is stored here
                            // as the text "null".
                            phone = data.optString("phone");
                            password = data.optString("password");
                        }
                    } else {
                        // A non-200 reply only logs the server's message under the "my" tag; no
                        // toast is shown and the cached phone and password keep their earlier
                        // values.
                        Log.e("my", datas.optString("message"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, so the header keeps whatever the layout or
                    // an earlier response put there.
                    e.printStackTrace();
                }
            }

            // Network or HTTP failures are only logged; no retry is made, and the profile reloads
            // only the next time onActivityCreated runs.
            @Override
            public void onError(okhttp3.Call call, Exception exception, int statusCode) {
                LogUtils.logError(exception, LogUtils.newBuilder("个人资料请求失败="), "my");
            }
        });
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself; attaching here too would add it twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding assigns the @BindView fields and wires the @OnClick handler; without it, every
        // click and every loadUserInfo view update would find null views.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * AutoSize treats the returned value as the design size in dp for this fragment; because
     * isBaseOnWidth returns false, it is applied to the screen height.
     */
    @Override
    public float getSizeInDp() {
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }

    /**
     * false makes AutoSize scale along the height, which pairs with the height-based value from
     * getSizeInDp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * One handler serves every listed row: my_center and my_about_jiabala open their screens
     * directly, and all the others go through the same token check before their screen opens.
     */
    @OnClick({R.id.my_user_fankui, R.id.my_youhui, R.id.my_zhanghu, R.id.my_ziliao, R.id.my_login,
            R.id.my_save, R.id.my_ruzhu, R.id.my_message, R.id.my_about_jiabala,R.id.my_set, R.id.my_center, R.id.my_baby,R.id.my_dingdan})
    public void onViewClicked(View view) {
        // Used only by the no-token branches and the two direct rows; each network callback
        // declares its own Intent, because the reply arrives after this method has returned.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.my_ziliao://个人资料
                // With a stored token, the server decides whether the session is still valid;
                // without one, no request is made and the user goes to LoginActivity at once with
                // the pending code set.
                if (!CommonUtils.isEmpty(token)) {
                    CommonUtils.postWithToken(getActivity(), new StringCallback() {
                        @Override
                        public void onResponse(String responseInfo, int statusCode) {
                            // The reply can arrive after the fragment has been detached, when
                            // getActivity returns null; returning early avoids building an Intent
                            // on a null context.
                            if (getActivity() == null) return;
                            LogUtils.log("判断是否登录成功=", responseInfo, "login");
                            try {
                                JSONObject datas = new JSONObject(responseInfo);
                                String code = datas.optString("code");
                                // Traced: {"code":"200","data":true} opens MyPersonalDataActivity;
                                // {"code":"200","data":false} opens LoginActivity;
                                // {"code":"500","message":"m"} shows the toast "m"; a missing data
                                // key reads as false and also leads to login.
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    boolean data = datas.optBoolean("data");
                                    if (data) {
                                        Intent intent = new Intent(getActivity(), MyPersonalDataActivity.class);
                                        getActivity().startActivity(intent);
                                    } else {
                                        // Set before LoginActivity starts, so onResume on return
                                        // sees code 10 and runs the follow-up token check.
                                        AppActivityManager.pendingLoginCode = 10;
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    // A non-200 code opens no screen; only the server message is
                                    // shown, and an absent message gives an empty toast.
                                    CommonUtils.showCenterToast(getActivity(), datas.optString("message"));
                                }
                            } catch (JSONException e) {
                                // An unparsable body opens no screen and shows nothing to the
                                // user.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception exception, int statusCode) {
                            // Any request failure is treated as a lost session: the login screen
                            // opens and the pending code is set so that onResume re-checks on
                            // return.
                            if (getActivity() == null) return;
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    });
                } else {
                    // No stored token means no request is needed; the fragment's own startActivity
                    // is used, which is also the case inside the callbacks' false-data branches.
                    AppActivityManager.pendingLoginCode = 10;
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Same token gate as the profile row, with MyCouponActivity as the screen opened on a
            // valid session.
            case R.id.my_youhui://我的优惠
                if (!CommonUtils.isEmpty(token)) {
                    CommonUtils.postWithToken(getActivity(), new StringCallback() {
                        @Override
                        public void onResponse(String responseInfo, int statusCode) {
                            if (getActivity() == null) return;
                            LogUtils.log("判断是否登录成功=", responseInfo, "login");
                            try {
                                JSONObject datas = new JSONObject(responseInfo);
                                String code = datas.optString("code");
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    boolean data = datas.optBoolean("data");
                                    if (data) {
                                        Intent intent = new Intent(getActivity(), MyCouponActivity.class);
                                        getActivity().startActivity(intent);
                                    } else {
                                        AppActivityManager.pendingLoginCode = 10;
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    CommonUtils.showCenterToast(getActivity(), datas.optString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception exception, int statusCode) {
                            if (getActivity() == null) return;
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    });

                } else {
                    AppActivityManager.pendingLoginCode = 10;
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Same token gate, opening MyZhangHuActivity on a valid session.
            case R.id.my_zhanghu://账户管理
                if (!CommonUtils.isEmpty(token)) {
                    CommonUtils.postWithToken(getActivity(), new StringCallback() {
                        @Override
                        public void onResponse(String responseInfo, int statusCode) {
                            if (getActivity() == null) return;
                            LogUtils.log("判断是否登录成功=", responseInfo, "login");
                            try {
                                JSONObject datas = new JSONObject(responseInfo);
                                String code = datas.optString("code");
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    boolean data = datas.optBoolean("data");
                                    if (data) {
                                        Intent intent = new Intent(getActivity(), MyZhangHuActivity.class);
                                        getActivity().startActivity(intent);
                                    } else {
                                        AppActivityManager.pendingLoginCode = 10;
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    CommonUtils.showCenterToast(getActivity(), datas.optString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception exception, int statusCode) {
                            if (getActivity() == null) return;
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    });
                } else {
                    AppActivityManager.pendingLoginCode = 10;
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // The login row opens MyPersonalDataActivity when the stored session is still valid,
            // so a signed-in user sees the profile screen instead of the login screen.
            case R.id.my_login:
                if (!CommonUtils.isEmpty(token)) {
                    CommonUtils.postWithToken(getActivity(), new StringCallback() {
                        @Override
                        public void onResponse(String responseInfo, int statusCode) {
                            if (getActivity() == null) return;
                            LogUtils.log("判断是否登录成功=", responseInfo, "login");
                            try {
                                JSONObject datas = new JSONObject(responseInfo);
                                String code = datas.optString("code");
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    boolean data = datas.optBoolean("data");
                                    // A single Intent serves both outcomes, so both start through
                                    // the fragment rather than through getActivity().
                                    Intent intent;
                                    if (data) {
                                        intent = new Intent(getActivity(), MyPersonalDataActivity.class);
                                    } else {
                                        AppActivityManager.pendingLoginCode = 10;
                                        intent = new Intent(getActivity(), LoginActivity.class);
                                    }
                                    // Reached only on a "200" reply; by this point the getActivity
                                    // check above has confirmed the fragment is still attached.
                                    startActivity(intent);
                                } else {
                                    CommonUtils.showCenterToast(getActivity(), datas.optString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception exception, int statusCode) {
                            if (getActivity() == null) return;
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    });
                } else {
                    AppActivityManager.pendingLoginCode = 10;
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Same token gate, opening MySaveActivity on a valid session.
            case R.id.my_save://我的收藏
                if (!CommonUtils.isEmpty(token)) {
                    CommonUtils.postWithToken(getActivity(), new StringCallback() {
                        @Override
                        public void onResponse(String responseInfo, int statusCode) {
                            if (getActivity() == null) return;
                            LogUtils.log("判断是否登录成功=", responseInfo, "login");
                            try {
                                JSONObject datas = new JSONObject(responseInfo);
                                String code = datas.optString("code");
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    boolean data = datas.optBoolean("data");
                                    if (data) {
                                        Intent intent = new Intent(getActivity(), MySaveActivity.class);
                                        getActivity().startActivity(intent);
                                    } else {
                                        AppActivityManager.pendingLoginCode = 10;
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    CommonUtils.showCenterToast(getActivity(), datas.optString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception exception, int statusCode) {
                            if (getActivity() == null) return;
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    });
                } else {
                    AppActivityManager.pendingLoginCode = 10;
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Same token gate, opening MyShangHuRuZhuActivity on a valid session.
            case R.id.my_ruzhu://商户入驻
                if (!CommonUtils.isEmpty(token)) {
                    CommonUtils.postWithToken(getActivity(), new StringCallback() {
                        @Override
                        public void onResponse(String responseInfo, int statusCode) {
                            if (getActivity() == null) return;
                            LogUtils.log("判断是否登录成功=", responseInfo, "login");
                            try {
                                JSONObject datas = new JSONObject(responseInfo);
                                String code = datas.optString("code");
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    boolean data = datas.optBoolean("data");
                                    if (data) {
                                        Intent intent = new Intent(getActivity(), MyShangHuRuZhuActivity.class);
                                        getActivity().startActivity(intent);
                                    } else {
                                        AppActivityManager.pendingLoginCode = 10;
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    CommonUtils.showCenterToast(getActivity(), datas.optString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception exception, int statusCode) {
                            if (getActivity() == null) return;
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    });
                } else {
                    AppActivityManager.pendingLoginCode = 10;
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Same token gate, opening MyNoticeMessageActivity on a valid session.
            case R.id.my_message://通知消息
                if (!CommonUtils.isEmpty(token)) {
                    CommonUtils.postWithToken(getActivity(), new StringCallback() {
                        @Override
                        public void onResponse(String responseInfo, int statusCode) {
                            if (getActivity() == null) return;
                            LogUtils.log("判断是否登录成功=", responseInfo, "login");
                            try {
                                JSONObject datas = new JSONObject(responseInfo);
                                String code = datas.optString("code");
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    boolean data = datas.optBoolean("data");
                                    if (data) {
                                        Intent intent = new Intent(getActivity(), MyNoticeMessageActivity.class);
                                        getActivity().startActivity(intent);
                                    } else {
                                        AppActivityManager.pendingLoginCode = 10;
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    CommonUtils.showCenterToast(getActivity(), datas.optString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception exception, int statusCode) {
                            if (getActivity() == null) return;
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    });
                } else {
                    AppActivityManager.pendingLoginCode = 10;
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Same token gate, opening MyDingDanActivity on a valid session.
            case R.id.my_dingdan://我的订单
                if (!CommonUtils.isEmpty(token)) {
                    CommonUtils.postWithToken(getActivity(), new StringCallback() {
                        @Override
                        public void onResponse(String responseInfo, int statusCode) {
                            if (getActivity() == null) return;
                            LogUtils.log("判断是否登录成功=", responseInfo, "login");
                            try {
                                JSONObject datas = new JSONObject(responseInfo);
                                String code = datas.optString("code");
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    boolean data = datas.optBoolean("data");
                                    if (data) {
                                        Intent intent = new Intent(getActivity(), MyDingDanActivity.class);
                                        getActivity().startActivity(intent);
                                    } else {
                                        AppActivityManager.pendingLoginCode = 10;
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    CommonUtils.showCenterToast(getActivity(), datas.optString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception exception, int statusCode) {
                            if (getActivity() == null) return;
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    });
                } else {
                    AppActivityManager.pendingLoginCode = 10;
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Same token gate, opening MyBabyActivity on a valid session.
            case R.id.my_baby://我的宝贝
                if (!CommonUtils.isEmpty(token)) {
                    CommonUtils.postWithToken(getActivity(), new StringCallback() {
                        @Override
                        public void onResponse(String responseInfo, int statusCode) {
                            if (getActivity() == null) return;
                            LogUtils.log("判断是否登录成功=", responseInfo, "login");
                            try {
                                JSONObject datas = new JSONObject(responseInfo);
                                String code = datas.optString("code");
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    boolean data = datas.optBoolean("data");
                                    if (data) {
                                        Intent intent = new Intent(getActivity(), MyBabyActivity.class);
                                        getActivity().startActivity(intent);
                                    } else {
                                        AppActivityManager.pendingLoginCode = 10;
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    CommonUtils.showCenterToast(getActivity(), datas.optString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception exception, int statusCode) {
                            if (getActivity() == null) return;
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    });
                } else {
                    AppActivityManager.pendingLoginCode = 10;
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            // No login check here: MyKeFuCenterActivity opens immediately, even with an empty
            // token.
            case R.id.my_center://客服中心
                intent = new Intent(getActivity(), MyKeFuCenterActivity.class);
                getActivity().startActivity(intent);
                break;
            // Same token gate, but the opened screen also receives the phone and password cached
            // by loadUserInfo.
            case R.id.my_set://设置
                if (!CommonUtils.isEmpty(token)) {
                    CommonUtils.postWithToken(getActivity(), new StringCallback() {
                        @Override
                        public void onResponse(String responseInfo, int statusCode) {
                            if (getActivity() == null) return;
                            LogUtils.log("判断是否登录成功=", responseInfo, "login");
                            try {
                                JSONObject datas = new JSONObject(responseInfo);
                                String code = datas.optString("code");
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    boolean data = datas.optBoolean("data");
                                    if (data) {
                                        Intent intent = new Intent(getActivity(), MySetActivity.class);
                                        // The values come from the last successful profile
                                        // response; if none has arrived yet, the extras are null,
                                        // and a missing key in that response makes them "".
                                        intent.putExtra("phone",phone);
                                        // unionid is always sent as an empty string from this
                                        // screen.
                                        intent.putExtra("unionid","");
                                        intent.putExtra("pass",password);
                                        getActivity().startActivity(intent);
                                    } else {
                                        AppActivityManager.pendingLoginCode = 10;
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    CommonUtils.showCenterToast(getActivity(), datas.optString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception exception, int statusCode) {
                            if (getActivity() == null) return;
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    });
                } else {
                    AppActivityManager.pendingLoginCode = 10;
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            // Same token gate, opening MyFanKuiActivity on a valid session.
            case R.id.my_user_fankui://反馈
                if (!CommonUtils.isEmpty(token)) {
                    CommonUtils.postWithToken(getActivity(), new StringCallback() {
                        @Override
                        public void onResponse(String responseInfo, int statusCode) {
                            if (getActivity() == null) return;
                            LogUtils.log("判断是否登录成功=", responseInfo, "login");
                            try {
                                JSONObject datas = new JSONObject(responseInfo);
                                String code = datas.optString("code");
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    boolean data = datas.optBoolean("data");
                                    if (data) {
                                        Intent intent = new Intent(getActivity(), MyFanKuiActivity.class);
                                        getActivity().startActivity(intent);
                                    } else {
                                        AppActivityManager.pendingLoginCode = 10;
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    CommonUtils.showCenterToast(getActivity(), datas.optString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception exception, int statusCode) {
                            if (getActivity() == null) return;
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    });
                } else {
                    AppActivityManager.pendingLoginCode = 10;
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Like the service-center row, this one opens MyAboutActivity with no token check.
            case R.id.my_about_jiabala:
                intent = new Intent(getActivity(), MyAboutActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }
}
