/*
 * Shows a web page in a WebView under the shared header. The page title comes from the "title"
 * extra. A non-empty "url" extra is loaded; if it is missing or empty, a fixed address is loaded
 * instead. Both paths apply the same settings first: JavaScript with automatic window opening,
 * wide viewport with overview fit, app cache and DOM storage. The back arrow only finishes the
 * activity.
 */
package com.ralteto.app.activities.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import app.listeners.statusbar.StatusBarUtils;

public class WebVievHtmlActivity extends BaseActivity {


    @BindView(R.id.html_webview)
    public WebView htmlWebview;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kecheng_infor_all);
        StatusBarUtils.setFitsSystemWindows(this, true);

        StatusBarUtils.setTranslucentStatus(this);
        boolean miuiResult = StatusBarUtils.setDarkStatusBarText(this, true);
        if (!miuiResult) {
            getWindow().setStatusBarColor(0x55000000);
        }
        // Binding happens before htmlWebview is used below, so the field is set by the time
        // settings are applied.
        ButterKnife.bind( this);
        Intent intent = getIntent();
        String mTitle = intent.getStringExtra("title");
        String mDetailUrl = intent.getStringExtra("url");


        // A missing "title" extra passes null here.
        header_moddle_title.setText(mTitle);
        setHeaderState((short)200);
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A null or zero-length extra goes to the else branch.
        if (mDetailUrl != null && mDetailUrl.length() > 0) {
            WebSettings settings = htmlWebview.getSettings();

            //设置WebView属性，能够执行Javascript脚本
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true); //將圖片調整到適合webview的大小
            settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            settings.setUseWideViewPort(true); //大视图模式
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            //加载需要显示的网页
            htmlWebview.loadUrl(mDetailUrl);
        } else {
            WebSettings settings = htmlWebview.getSettings();

            //设置WebView属性，能够执行Javascript脚本
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true); //將圖片調整到適合webview的大小
            settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            settings.setUseWideViewPort(true); //大视图模式
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            // Fixed fallback address, loaded when no usable "url" extra was passed in.
            String url = "https://lanhuapp.com/web/#/item/project/board/detail?pid=PROJECT_ID&project_id=PROJECT_ID&image_id=IMAGE_ID";
            //加载需要显示的网页
            htmlWebview.loadUrl(url);
        }



    }

}
