/*
 * Shows a full-screen web page whose URL comes from AppConfig, with JavaScript, automatic window
 * opening, wide viewport and DOM storage enabled. AutoSize scales the layout against the screen
 * height using a size from CommonUtils.
 */
package com.ralteto.app.activities.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;

import app.listeners.CommonUtils;
import app.listeners.AppConfig;

import me.jessyan.autosize.internal.CustomAdapt;

public class WebViewActivity extends AppCompatActivity implements CustomAdapt {

    @BindView(R.id.webview)
    public WebView webview;

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);
        // Binding must follow setContentView so the webview can be found.
        ButterKnife.bind(this);

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);

        webview.loadUrl(AppConfig.getInstance().url);
    }


    @Override
    public float getSizeInDp() {
        // Design size for AutoSize; because isBaseOnWidth returns false, it is measured against
        // the screen height.
        return CommonUtils.getInstance().getScreenThirdHeight(this);
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
