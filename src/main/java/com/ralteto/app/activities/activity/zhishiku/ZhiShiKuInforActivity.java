/*
 * Shows one knowledge entry. onCreate reads the entry id from the intent and the user id and token
 * from preferences, posts a view record, and calls loadDetail; its DetailCallback fills the views
 * and the collectionId, praiseId and itemId fields. Footer actions then go through the static save
 * and like helpers, addComment for the keyboard send key, and onViewClicked for commenting and
 * sharing. loadDetail, addComment and the four static helpers each show a cancelable spinner and
 * store it in progressDialog, the field DetailCallback dismisses, and every new request replaces
 * that reference. Views and state are public fields, and the callbacks and listeners are given the
 * activity to reach them.
 */
package com.ralteto.app.activities.activity.zhishiku;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.ShareGridAdapter;
import com.ralteto.app.activities.activity.adapter.ZhiShiKuInforAdapter;
import com.ralteto.app.activities.activity.login.LoginActivity;
import com.ralteto.app.activities.tools.MyListView;

import app.activity.helper.zhishiku.ZhiShiKuFavoriteCallback;
import app.activity.helper.zhishiku.ZhiShiKuLikeCallback;
import app.activity.helper.zhishiku.ZhiShiKuUnfavoriteCallback;
import app.activity.helper.zhishiku.ZhiShiKuUnlikeCallback;
import app.activity.helper.zhishiku.ZhiShiKuCommentCallback;
import app.activity.helper.zhishiku.ZhiShiKuDismissClickListener;
import app.activity.helper.zhishiku.ZhiShiKuRecordCallback;
import app.activity.helper.zhishiku.ZhiShiKuShareItemClickListener;
import app.activity.helper.zhishiku.ZhiShiKuShareRecordCallback;
import app.listeners.AppActivityManager;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.anim.PraiseAnimator;
import app.listeners.statusbar.StatusBarUtils;
import app.misc.DialogUtils;

import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.share.ShareDispatcher;
import app.share.media.ImageData;

import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 知识库详情界面
 */
public class ZhiShiKuInforActivity extends BaseActivity {

    /**
     * Only text gets an initializer. knowledgeId, userId and accessToken are set in onCreate,
     * while itemId, collectionId and praiseId stay null until DetailCallback assigns them from a
     * successful reply.
     */
    public String knowledgeId,userId,accessToken, itemId,collectionId,/*是否收藏*/praiseId,/*是否点赞*/text = "";
    public PraiseAnimator articleManager;
    public ImageData dialogHelper;
    /** 加载对话框 */
    public KProgressHUD progressDialog;

    @BindView(R.id.zhishiku_infor_top_image)
    public ImageView zhishikuInforTopImage;           //知识库详情头部图片
    @BindView(R.id.zhishiku_infor_isave)
    public ImageView zhishikuInforIsave;           //是否收藏
    @BindView(R.id.zhishiku_infor_title)
    public TextView zhishikuInforTitle;            //知识库详情标题
    @BindView(R.id.zhishiku_infor_look)
    public TextView zhishikuInforLook;             //浏览次数
    @BindView(R.id.zhishiku_infor_content)
    public TextView zhishikuInforContent;          //知识库详情内容
    @BindView(R.id.zhishiku_infor_pinglun_mylist)
    public MyListView zhishikuInforPinglunMylist;   //知识库详情评论
    @BindView(R.id.zhishiku_infor_foot_pinglun_num)
    public TextView zhishikuInforFootPinglunNum;  //评论数量
    @BindView(R.id.zhishiku_infor_foot_pinglun_zan)
    public LinearLayout zhishikuInforFootPinglunZan;  //评论点赞区域
    @BindView(R.id.zhishiku_infor_foot_pinglun_zan_image)
    public ImageView zhishikuInforFootPinglunZanImage; //底部点赞图标
    @BindView(R.id.zhishiku_infor_foot_pinglun_zan_num)
    public TextView zhishikuInforFootPinglunZanNum;   //评论点赞数量
    @BindView(R.id.zhishiku_infor_foot_pinglun_share_num)
    public TextView zhishikuInforFootPinglunShareNum;   //评论分享数量

    @BindView(R.id.zhishiku_infor_pinglun)
    public LinearLayout zhishikuInforPinglun;        //评论条数
    @BindView(R.id.zhishiku_infor_scroll)
    public ScrollView zhishikuInforScroll;           //根布局

    @BindView(R.id.zhishiku_infor_foot_edit)
    public EditText zhishikuInforFootEdit;         //评论内容

    public ZhiShiKuInforAdapter commentAdapter;
    /**
     * Filled by DetailCallback and shared with the adapter it builds; the list starts empty rather
     * than null.
     */
    public ArrayList<JSONObject> comments = new ArrayList<JSONObject>();

    //取消收藏
    public static void cancelCollection(ZhiShiKuInforActivity activity, String id) {
        // The spinner can be cancelled by the user and is stored on the activity so the reply path
        // can close it; any earlier spinner reference is replaced.
        KProgressHUD progressDialog = new KProgressHUD(activity);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel("数据加载中…");
        progressDialog.mProgressDialog.setCancelable(true);
        progressDialog.show();
        activity.progressDialog = progressDialog;

        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("x-access-token", activity.accessToken);
        // The id is concatenated unencoded after id=. For an id of 42, the request goes to the
        // configured cancel URL followed by id=42, so that URL must already end where a query
        // parameter can begin.
        String url = AppConfig.getInstance().cancelCollectionUrl + "id=" + id;
        com.zhy.http.okhttp.request.GetRequest getRequest = new com.zhy.http.okhttp.request.GetRequest(url, null, null, headers, 0);
        new RequestCall(getRequest).execute(new ZhiShiKuUnfavoriteCallback(activity));
    }

    //添加收藏
    public static void addCollection(ZhiShiKuInforActivity activity, String knowledgeId) {
        KProgressHUD progressDialog = new KProgressHUD(activity);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel("数据加载中…");
        progressDialog.mProgressDialog.setCancelable(true);
        progressDialog.show();
        activity.progressDialog = progressDialog;

        // JSONException is a checked exception, so the put calls must be wrapped even though they
        // only store plain strings.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("createTime", CommonUtils.getInstance().currentTimestamp());
            // A null knowledgeId removes the key instead of storing null, because org.json put
            // with a null value deletes the mapping.
            jsonObject.put("knowledgeId", knowledgeId);
            jsonObject.put("type", "1");
            jsonObject.put("createBy", activity.userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> headers = new LinkedHashMap<>();
        // The saved token from preferences authorizes the request; it is an empty string when no
        // user is logged in.
        headers.put("x-access-token", activity.accessToken);
        PostStringRequest postRequest = new PostStringRequest(AppConfig.getInstance().addCollectionUrl, null, null, headers,
                jsonObject.toString(), MediaType.parse("application/json"), 0);
        new RequestCall(postRequest).execute(new ZhiShiKuFavoriteCallback(activity));
    }

    //取消点赞
    public static void cancelPraise(ZhiShiKuInforActivity activity, String id) {
        KProgressHUD progressDialog = new KProgressHUD(activity);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel("数据加载中…");
        progressDialog.mProgressDialog.setCancelable(true);
        progressDialog.show();
        activity.progressDialog = progressDialog;

        String url = AppConfig.getInstance().cancelPraiseUrl + "id=" + id;
        // Unlike cancelCollection, this GET passes null headers, so no x-access-token is sent.
        com.zhy.http.okhttp.request.GetRequest getRequest = new com.zhy.http.okhttp.request.GetRequest(url, null, null, null, 0);
        new RequestCall(getRequest).execute(new ZhiShiKuUnlikeCallback(activity));
    }

    //添加点赞
    public static void addPraise(ZhiShiKuInforActivity activity, String knowledgeId) {
        KProgressHUD progressDialog = new KProgressHUD(activity);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel("数据加载中…");
        progressDialog.mProgressDialog.setCancelable(true);
        progressDialog.show();
        activity.progressDialog = progressDialog;

        // The like body carries only the timestamp and knowledgeId, without the type and createBy
        // fields that addCollection sends.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("createTime", CommonUtils.getInstance().currentTimestamp());
            jsonObject.put("knowledgeId", knowledgeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("x-access-token", activity.accessToken);
        PostStringRequest postRequest = new PostStringRequest(AppConfig.getInstance().addPraiseUrl, null, null, headers,
                jsonObject.toString(), MediaType.parse("application/json"), 0);
        new RequestCall(postRequest).execute(new ZhiShiKuLikeCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhishiku_infor);
        // Binding must happen right after setContentView, because every @BindView field below is
        // null until then.
        ButterKnife.bind(this);

        //设置沉浸式状态栏（白色前景颜色）
        StatusBarUtils.setTranslucent(this, true);
        StatusBarUtils.setFullScreen(this);
        // When the light status bar mode cannot be set, a translucent black bar is used instead so
        // the light status bar content stays readable.
        if (!StatusBarUtils.setLightStatusBar(this, true)) {
            getWindow().setStatusBarColor(0x55000000);
        }
        setHeaderState(200);
        header_moddle_title.setText("知识库");
        //返回监听
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        articleManager = new PraiseAnimator(this);

        // The view record and the detail request are sent only when this id is non-empty and not
        // the text "null"; otherwise the page stays unfilled.
        knowledgeId = getIntent().getStringExtra("id");
        //知识库标题
        getIntent().getStringExtra("title");
        // Missing preferences give empty strings, not null, for both the user id and the token.
        userId = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().userId, "");
        accessToken = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().token, "");

        //添加知识库的浏览记录
        if (knowledgeId != null && !knowledgeId.equals("null") && knowledgeId.length() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("createTime", CommonUtils.getInstance().currentTimestamp());
                jsonObject.put("knowledgeId", knowledgeId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("zhishiku", "添加浏览记录的参数==" + jsonObject.toString() + ",id=" + knowledgeId);
            // The view record is posted without a token header. Its result does not gate
            // loadDetail, which starts right after without waiting.
            PostStringRequest postRequest = new PostStringRequest(AppConfig.getInstance().addViewRecordUrl, null, null, null,
                    jsonObject.toString(), MediaType.parse("application/json"), 0);
            new RequestCall(postRequest).execute(new ZhiShiKuRecordCallback(this));
            loadDetail();
        }

        // A single-line field with the IME send action shows a send key that fires the listener
        // below instead of inserting a newline.
        zhishikuInforFootEdit.setSingleLine();
        zhishikuInforFootEdit.setLines(1);
        zhishikuInforFootEdit.setImeOptions(EditorInfo.IME_ACTION_SEND);
        zhishikuInforFootEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is handled. Blank input shows a toast; otherwise the
                // keyboard is hidden and the text is posted. Returning false leaves the event
                // unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = zhishikuInforFootEdit.getText().toString();
                    if (!CommonUtils.isEmpty(content)) {
                        CommonUtils.getInstance().hideKeyboard(ZhiShiKuInforActivity.this);
                        addComment(content);
                    } else {
                        CommonUtils.showCenterToast(ZhiShiKuInforActivity.this, "评论内容不能为空！");
                    }
                }
                return false;
            }
        });

    }

    //一些点击事件
    @OnClick({R.id.zhishiku_infor_foot_pinglun, R.id.zhishiku_infor_foot_pinglun_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhishiku_infor_foot_pinglun:
                // With a stored token, the server is first asked whether the login is still valid;
                // only a 200 reply whose data is true opens the keyboard on the comment field.
                if (!CommonUtils.isEmpty(accessToken)) {
                    CommonUtils.postWithToken(this, new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onResponse(String resp, int requestCode) {
                            Log.e("login", "判断是否登录成功=" + resp);
                            try {
                                JSONObject jsonObject = new JSONObject(resp);
                                String code = jsonObject.optString("code");
                                if (!CommonUtils.isEmpty(code)&& code.equals("200")){
                                    //判断接口返回的值来源
                                    if (jsonObject.optBoolean("data")){
                                        CommonUtils.getInstance().showKeyboardDelayed(ZhiShiKuInforActivity.this,zhishikuInforFootEdit);
                                    }else{
                                        //设置回调值
                                        AppActivityManager.pendingLoginCode =  10;
                                        Intent intent = new Intent(ZhiShiKuInforActivity.this,LoginActivity.class);
                                        startActivity(intent);
                                    }
                                }else{
                                    // A non-200 reply shows the server message and opens neither
                                    // the keyboard nor the login screen.
                                    CommonUtils.showCenterToast(ZhiShiKuInforActivity.this, jsonObject.optString("message"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // A failed check is treated like an expired login and also opens the login
                        // screen.
                        @Override
                        public void onError(okhttp3.Call httpCall, Exception e, int requestCode) {
                            //设置回调值
                            Intent intent = new Intent(ZhiShiKuInforActivity.this,LoginActivity.class);
                            startActivity(intent);
                            AppActivityManager.pendingLoginCode =  10;
                        }
                    });
                }else{
                    //设置回调值
                    AppActivityManager.pendingLoginCode =  10;
                    // With no token at all, no request is made and the user goes straight to
                    // login.
                    Intent intent = new Intent(this,LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.zhishiku_infor_foot_pinglun_share:/*点击分享*/
                //底部弹出分享的选择
                View shareView = View.inflate(this, R.layout.dialog_share, null);
                GridView gridView = (GridView) shareView.findViewById(R.id.dialog_share_grid);
                TextView share_cencel = (TextView) shareView.findViewById(R.id.dialog_share_cencel);
                //适配器
                ShareGridAdapter shareGridAdapter = new ShareGridAdapter(ZhiShiKuInforActivity.this);
                gridView.setAdapter(shareGridAdapter);
                //点击事件
                gridView.setOnItemClickListener(new ZhiShiKuShareItemClickListener(this));
                //取消点击事件
                share_cencel.setOnClickListener(new ZhiShiKuDismissClickListener(this));
                //弹起分享弹框
                DialogUtils.showDialogView(this, shareView);

                // The share record is posted as soon as the sheet opens, whether or not the user
                // then picks an item or cancels.
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("createTime", CommonUtils.getInstance().currentTimestamp());
                    jsonObject1.put("knowledgeId", knowledgeId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("zhishiku", "添加浏览记录的参数==" + jsonObject1.toString() + ",id=" + knowledgeId);
                // Like the view record, this post sends no token header.
                PostStringRequest postRequest = new PostStringRequest(AppConfig.getInstance().addShareRecordUrl, null, null, null,
                        jsonObject1.toString(), MediaType.parse("application/json"), 0);
                new RequestCall(postRequest).execute(new ZhiShiKuShareRecordCallback(this));
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回调
        ShareDispatcher.getInstance(this).onActivityResult(requestCode,resultCode,data);
    }

    //加载详情界面
    public void loadDetail() {
        //获取知识库对应的详情内容
        KProgressHUD progressDialog = new KProgressHUD(this);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel("数据加载中…");
        progressDialog.mProgressDialog.setCancelable(true);
        progressDialog.show();
        // This spinner is the one DetailCallback dismisses on both success and error.
        this.progressDialog = progressDialog;

        com.zhy.http.okhttp.builder.GetBuilder requestBuilder = new com.zhy.http.okhttp.builder.GetBuilder();
        requestBuilder.addHeader("x-access-token", accessToken);
        // The id is appended after id= without encoding, the same way as in the cancel helpers.
        requestBuilder.url = AppConfig.getInstance().knowledgeDetailUrl + "id=" + knowledgeId;
        requestBuilder.build().execute(new DetailCallback(this));
    }

    //添加评论
    private void addComment(String comment) {
        KProgressHUD progressDialog = new KProgressHUD(this);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel("数据加载中…");
        progressDialog.mProgressDialog.setCancelable(true);
        progressDialog.show();
        this.progressDialog = progressDialog;

        JSONObject jsonObject = new JSONObject();
        try {
            // The body sends the comment text with status and commentLevel both set to the string
            // 1, alongside the entry id and a timestamp.
            jsonObject.put("knowledgeId", knowledgeId);
            jsonObject.put("createTime", CommonUtils.getInstance().currentTimestamp());
            jsonObject.put("commentContent", comment);
            jsonObject.put("status", "1");
            jsonObject.put("commentLevel", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //提交评论
        HashMap<String, String> headers = new LinkedHashMap<>();
        // The comment is posted with the saved token, and the spinner stored above is left for the
        // reply path to close.
        headers.put("x-access-token", accessToken);
        PostStringRequest postRequest = new PostStringRequest(AppConfig.getInstance().addCommentUrl, null, null, headers,
                jsonObject.toString(), MediaType.parse("application/json"), 0);
        new RequestCall(postRequest).execute(new ZhiShiKuCommentCallback(this));
    }
}
