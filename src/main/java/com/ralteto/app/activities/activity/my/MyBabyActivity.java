/*
 * Shows the signed-in parent's children in a list fetched from the server. onCreate reads the user
 * id and the login token from AppPreferences once, then calls loadBabyList. loadBabyList shows a
 * spinner and sends a GET to babyUrl with a parentId query and an x-access-token header. On code
 * 200 it builds a MyBabyAdapter and a BabyItemClickListener from the returned data array. A result
 * on request code 69 carrying isupdate true re-reads parentId and reloads the list, but the token
 * is not re-read.
 */
package com.ralteto.app.activities.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.my.MyBabyAdapter;

import app.ui.binding.BabyItemClickListener;
import app.listeners.CommonUtils;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.listeners.statusbar.StatusBarUtils;
import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBabyActivity extends BaseActivity
{
    /**
     * Null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.my_baby_listview)
    public ListView myBabyListview;
    //log日志标签
    public String logTag = "mybaby";
    //与服务器交互的用户id
    public String parentId;
    //头部登录认证的token
    public String token;
    //等待动画控件
    public KProgressHUD loadingDialog;
    //展示宝宝列表的适配器
    public MyBabyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_baby);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
        StatusBarUtils.setFullScreen(this);
        if (!StatusBarUtils.isStatusBarSupported(this, true))
        {
            Window window = this.getWindow();
            window.setStatusBarColor(0x55000000);
        }
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("我的宝宝");
        header_left_image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                MyBabyActivity.this.finish();
            }
        });
        //获取用户id
        parentId = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().userId, "");
        // Both values default to an empty string when nothing is stored, and loadBabyList still
        // sends its request with them.
        token = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().token, "");
        //加载宝宝数据列表
        loadBabyList();
    }

    //加载宝宝列表数据
    public final void loadBabyList()
    {
        //显示数据加载动画
        loadingDialog = new KProgressHUD(this);
        // Each call creates a new cancellable spinner and overwrites loadingDialog; both callbacks
        // dismiss whichever spinner is current.
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("数据加载中…");
        loadingDialog.mProgressDialog.setCancelable(true);
        loadingDialog.show();
        // 在请求头中添加登录验证token
        OkHttpRequestBuilder<GetBuilder> requestBuilder = new GetBuilder();
        requestBuilder.addHeader("x-access-token", token);
        // 设置获取宝宝列表的请求地址
        GetBuilder getBuilder = (GetBuilder) requestBuilder;
        // For example, parentId 42 produces babyUrl followed by parentId=42.
        getBuilder.url = AppConfig.getInstance().babyUrl + "parentId=" + parentId;
        RequestCall httpCall = getBuilder.build();
        //发送获取宝宝列表的请求
        httpCall.execute(new BabyListCallback()
        {
            @Override
            public void onError(Call call, Exception exception, int id)
            {
                if(loadingDialog!=null)
                {loadingDialog.dismiss();}
                Log.e(logTag, "宝宝列表获取失败");
            }
            @Override
            public void onResponse(String response, int id)
            {
                String strresponse= response;
                Log.e(logTag, "宝宝列表获取成功=" + strresponse);
                //请求返回后，隐藏等待动画
                if(loadingDialog!=null)
                {loadingDialog.dismiss();}
                try
                {
                    JSONObject json = new JSONObject(strresponse);
                    // optString gives an empty string for a missing code, which takes the else
                    // branch; there, a missing message makes getString throw, and the exception is
                    // only printed.
                    String code = json.optString("code");
                    if(code!=null&&code.equals("200"))
                    {
                        //存储返回数据
                        JSONArray data = json.optJSONArray("data");
                        // A missing or empty array clears the adapter and the click listener, so a
                        // reload with no children shows an empty list.
                        if(data!=null&&data.length()>0)
                        {
                            //设置宝宝列表的adapter
                            adapter = new MyBabyAdapter(MyBabyActivity.this,data);
                            myBabyListview.setAdapter(adapter);
                            // Here this is the anonymous BabyListCallback, not the activity.
                            myBabyListview.setOnItemClickListener(new BabyItemClickListener(this,data));
                        }
                        else
                        {
                            adapter = null;
                            myBabyListview.setAdapter(null);
                            myBabyListview.setOnItemClickListener(null);
                        }
                    }
                    else
                    {
                        String message = json.getString("message");
                        CommonUtils.showCenterToast(MyBabyActivity.this,message);
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    //宝宝列表请求的回调，行点击监听经由它打开编辑页面
    public abstract class BabyListCallback extends StringCallback
    {
        /**
         * Holds the enclosing activity, so code that holds only the callback can reach
         * MyBabyActivity.
         */
        public final MyBabyActivity activity = MyBabyActivity.this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        //宝宝数据有更新时，重新加载宝宝列表
        if (requestCode == 69&&data!= null)
        {
            boolean isupdate = data.getBooleanExtra("isupdate", false);
            if(isupdate == true)
            {
                AppPreferences prefs = AppPreferences.getInstance();
                String prefname = AppPreferences.getInstance().userId;
                // parentId is re-read from preferences, and an empty id skips the reload, so the
                // old list stays shown.
                parentId = prefs.getPrefs(MyBabyActivity.this).getString(prefname, "");
                if(parentId != null && parentId.length() > 0)
                {
                    loadBabyList();
                }
            }
        }
    }
}
