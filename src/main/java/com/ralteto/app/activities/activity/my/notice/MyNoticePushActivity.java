/*
 * Shows a header with a back button over a ListView whose rows come from a MyNoticePushAdapter
 * built with this activity. The status bar is made translucent and full-screen, with the same dark
 * fallback colour used when light status-bar icons cannot be set.
 */
package com.ralteto.app.activities.activity.my.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listeners.statusbar.StatusBarUtils;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.my.MyNoticePushAdapter;

/**
 * 推送介绍
 */
public class MyNoticePushActivity extends BaseActivity {

    @BindView(R.id.my_cotiocePush_listview)
    public ListView myCotiocePushListview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound and the header is styled only after setContentView, because
        // ButterKnife.bind looks up the ids in the layout inflated here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notice_push);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTranslucent(this,true);//状态栏透明，并且内容在活动页展示
        StatusBarUtils.setStatusBarFullScreen(this);//状态栏满屏设置
        boolean success = StatusBarUtils.setLightStatusBar(this, true);
        if (!success) {
            getWindow().setStatusBarColor(0x55000000);
        }
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("推送消息");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter gets only this activity; nothing is passed in, so every row is supplied by
        // the adapter itself.
        MyNoticePushAdapter noticePush_Adapter = new MyNoticePushAdapter(MyNoticePushActivity.this);
        myCotiocePushListview.setAdapter(noticePush_Adapter);
    }
}
