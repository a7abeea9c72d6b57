/*
 * Shows two fragments in one shared container and lets the user switch between them with two tab
 * headers. onCreate styles the status bar and header, adds both fragments in a single transaction,
 * then calls switchTab(39) so the first one is visible. switchTab shows one fragment, hides the
 * other, and restyles both titles and their indicator views. onViewClicked maps the two tab clicks
 * to codes 39 and 40. The fragment fields are created in onCreate and used by switchTab, so
 * switchTab must not run before onCreate.
 */
package com.ralteto.app.activities.activity.my.notice;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listeners.statusbar.StatusBarUtils;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.fragment.notice.Fragment_GongGao;
import com.ralteto.app.activities.activity.fragment.notice.Fragment_TongZhi;

/**
 * 我的消息
 */
public class MyNoticeMessageActivity extends BaseActivity{

    //fragment管理
    public FragmentManager fragmentManager;
    /**
     * Filled by ButterKnife.bind in onCreate. Each title pairs with the indicator view bound just
     * after it, and switchTab restyles both together.
     */
    @BindView(R.id.notice_message_gonggao_title)
    public TextView noticeMessageGonggaoTitle;
    @BindView(R.id.notice_message_gonggao_view)
    public View noticeMessageGonggaoView;
    @BindView(R.id.notice_message_tongzhi_title)
    public TextView noticeMessageTongzhiTitle;
    @BindView(R.id.notice_message_tongzhi_view)
    public View noticeMessageTongzhiView;

    /**
     * Created in onCreate and passed to switchTab's show and hide calls; they stay null until
     * then.
     */
    public Fragment_GongGao gonggaoFragment;
    public Fragment_TongZhi tongzhiFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragments are always added anew below, so none are restored from saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_my_notice_message);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTranslucent(this,true);//状态栏透明，并且内容在活动页展示
        StatusBarUtils.setStatusBarFullScreen(this);//状态栏满屏设置
        // setLightStatusBar returns false when it could not switch to dark status-bar icons. In
        // that case the bar is painted with ARGB colour 0x55000000, which is black at alpha 0x55
        // out of 0xFF, so light icons remain visible over it.
        boolean success = StatusBarUtils.setLightStatusBar(this, true);
        if (!success) {
            getWindow().setStatusBarColor(0x55000000);
        }
        // header_left_image and header_moddle_title are not declared in this class and come from
        // BaseActivity. The back image only finishes this activity.
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("我的消息");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //初始化fragment
        fragmentManager = getSupportFragmentManager();
        // The transaction is built directly on fragmentManager, and both adds below and the single
        // commit go through this one object.
        FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
        gonggaoFragment = new Fragment_GongGao();
        Bundle gonggaoArgs = new Bundle();
        gonggaoArgs.putString("param1", "gonggao");
        gonggaoFragment.setArguments(gonggaoArgs);
        tongzhiFragment = new Fragment_TongZhi();
        Bundle tongzhiArgs = new Bundle();
        tongzhiArgs.putString("param1", "tongzhi");
        tongzhiFragment.setArguments(tongzhiArgs);
        //最后一个参数 1 表示添加操作
        fragmentTransaction.doAddOp(R.id.notice_message_tongzhi_frame, gonggaoFragment, "fujin", 1);
        fragmentTransaction.doAddOp(R.id.notice_message_tongzhi_frame, tongzhiFragment, "fudao", 1);
        // commit schedules the transaction rather than running it at once. The show/hide
        // transaction from switchTab is committed after it, so it runs after both adds are in
        // place.
        fragmentTransaction.commit();

        // Code 39 selects the first tab on start.
        switchTab(39);
    }

    //切换fragment
    public final void switchTab(int id) {
        // Only 39 and 40 are handled: 39 shows gonggaoFragment and 40 shows tongzhiFragment. Any
        // other id commits an empty transaction and leaves the titles unchanged.
        FragmentTransaction ft = new BackStackRecord(fragmentManager);
        switch (id) {
            case 39:
                ft.show(gonggaoFragment);
                ft.hide(tongzhiFragment);

                // The selected tab gets the select_city_right colour, a bold title and a VISIBLE
                // indicator. The other tab gets foot_normal, normal weight and an indicator set to
                // GONE, so it takes no layout space.
                noticeMessageGonggaoTitle.setTextColor(ContextCompat.getColor(this,R.color.select_city_right));
                noticeMessageGonggaoTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                noticeMessageGonggaoTitle.postInvalidate();
                noticeMessageGonggaoView.setVisibility(View.VISIBLE);

                noticeMessageTongzhiTitle.setTextColor(ContextCompat.getColor(this,R.color.foot_normal));
                noticeMessageTongzhiTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                noticeMessageTongzhiTitle.postInvalidate();
                noticeMessageTongzhiView.setVisibility(View.GONE);
                break;
            case 40:
                ft.hide(gonggaoFragment);
                ft.show(tongzhiFragment);

                noticeMessageGonggaoTitle.setTextColor(ContextCompat.getColor(this,R.color.foot_normal));
                noticeMessageGonggaoTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                noticeMessageGonggaoTitle.postInvalidate();
                noticeMessageGonggaoView.setVisibility(View.GONE);

                noticeMessageTongzhiTitle.setTextColor(ContextCompat.getColor(this,R.color.select_city_right));
                noticeMessageTongzhiTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                noticeMessageTongzhiTitle.postInvalidate();
                noticeMessageTongzhiView.setVisibility(View.VISIBLE);
                break;
        }
        // Show and hide are committed together, so the two fragments swap in one step.
        ft.commit();
    }
    /**
     * Each tab header's click is mapped to the code switchTab expects.
     */
    @OnClick({R.id.notice_message_gonggao, R.id.notice_message_tongzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.notice_message_gonggao:
                switchTab(39);
                break;
            case R.id.notice_message_tongzhi:
                switchTab(40);
                break;
        }
    }
}
