/*
 * Displays a title and an HTML body passed in the title and details extras, under the shared
 * BaseActivity header whose back arrow closes the screen. The body is parsed with Html.fromHtml
 * and an HtmlImageGetter tied to the target TextView. When either extra is empty, its view keeps
 * the content it already has.
 */
package com.ralteto.app.activities.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import app.listeners.CommonUtils;
import app.listeners.HtmlImageGetter;
import app.listeners.statusbar.StatusBarUtils;

public class KCInforInInformationActivity extends BaseActivity {

    @BindView(R.id.kcinfor_in_information_text)
    public TextView kcinforInInformationText;
    public String details;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kcinfor_in_information);
        ButterKnife.bind(this);
        StatusBarUtils.setLightMode(this, true);
        StatusBarUtils.setTransparent(this);
        if (!StatusBarUtils.supportsLightMode(this, true)) {
            // When light status-bar mode is unsupported, the bar takes the bar_back colour
            // instead.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bar_back));
        }
        setHeaderState(200);
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if (!CommonUtils.isEmpty(title)) {
            header_moddle_title.setText(title);
        }
        details = intent.getStringExtra("details");
        Log.e("inforin", "获取穿过来的title=" + title + ",内容details=" + details);
        if (!CommonUtils.isEmpty(details)) {
            // The image getter is given the TextView the images are shown in, and the null tag
            // handler leaves unknown tags to Html's default handling.
            HtmlImageGetter imgGetter = new HtmlImageGetter(this, kcinforInInformationText);
            kcinforInInformationText.setText(Html.fromHtml(details,imgGetter, null));
        }
    }
}
