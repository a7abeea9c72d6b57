/*
 * Shows three order lists in one container and switches between them by hiding and showing
 * fragments rather than replacing them. onCreate builds the three fragments, gives each a "param1"
 * argument, adds all of them in one transaction, and then opens tab 25. Header clicks map each tab
 * to a code that selectTab turns into a show/hide transaction and a header restyle. The fragment
 * fields are written only in onCreate and read by every selectTab call, so selectTab must not run
 * before onCreate has assigned them.
 */
package com.ralteto.app.activities.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.fragment.dingdan.Fragment_DingDan_DaiFuKuan;
import com.ralteto.app.activities.activity.fragment.dingdan.Fragment_DingDan_ShouHou;
import com.ralteto.app.activities.activity.fragment.dingdan.Fragment_DingDan_YiFuKuan;

import app.listeners.statusbar.StatusBarUtils;

public class MyDingDanActivity extends BaseActivity {
    @BindView(R.id.my_dingdan_yifukuan_title)
    public TextView myDingdanYifukuanTitle;
    @BindView(R.id.my_dingdan_daifukuan_title)
    public TextView myDingdanDaifukuanTitle;
    @BindView(R.id.my_dingdan_tuikuan_title)
    public TextView myDingdanTuikuanTitle;
    @BindView(R.id.my_dingdan_yifukuan_view)
    public View myDingdanYifukuanView;
    @BindView(R.id.my_dingdan_daifukuan_view)
    public View myDingdanDaifukuanView;
    @BindView(R.id.my_dingdan_tuikuan_view)
    public View myDingdanTuikuanView;
    /**
     * Obtained in onCreate and reused by selectTab to begin each new transaction.
     */
    public FragmentManager fragmentManager;
    /**
     * The three fragments are created once and live for the whole activity, so switching tabs
     * keeps each list's state instead of rebuilding it.
     */
    public Fragment_DingDan_YiFuKuan yiFuKuanFragment;
    public Fragment_DingDan_DaiFuKuan daiFuKuanFragment;
    public Fragment_DingDan_ShouHou shouHouFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragments are always added anew below, so none are restored from saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_my_dingdan);
        ButterKnife.bind(this);
        // 沉浸式状态栏
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);

        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //修改颜色
            getWindow().setStatusBarColor(0x55000000);
        }

        // The header views come from BaseActivity; the back image simply closes this screen.
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("我的订单");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragmentManager = getSupportFragmentManager();
        // Each fragment gets its kind through "param1", and the same string is reused below as its
        // fragment tag.
        yiFuKuanFragment = new Fragment_DingDan_YiFuKuan();
        Bundle bundle = new Bundle();
        bundle.putString("param1", "yifukuan");
        yiFuKuanFragment.setArguments(bundle);
        daiFuKuanFragment = new Fragment_DingDan_DaiFuKuan();
        Bundle bundle2 = new Bundle();
        bundle2.putString("param1", "daifukuan");
        daiFuKuanFragment.setArguments(bundle2);
        shouHouFragment = new Fragment_DingDan_ShouHou();
        Bundle bundle3 = new Bundle();
        bundle3.putString("param1", "shouhou");
        shouHouFragment.setArguments(bundle3);
        // All three fragments go into my_dingdan_framlayout together, so they are stacked in one
        // container and later tab changes only toggle their visibility.
        FragmentTransaction ftr = fragmentManager.beginTransaction();
        //现在是添加
        ftr.doAddOp(R.id.my_dingdan_framlayout, yiFuKuanFragment, "yifukuan", 1);
        ftr.doAddOp(R.id.my_dingdan_framlayout, daiFuKuanFragment, "daifukuan", 1);
        ftr.doAddOp(R.id.my_dingdan_framlayout, shouHouFragment, "shouhou", 1);
        // Commit is asynchronous, but FragmentManager runs transactions in commit order, so the
        // show/hide transaction from selectTab below applies only after all three adds.
        ftr.commit();
        //默认显示待付款
        selectTab(25);
    }


    /**
     * The tuikuan header and underline views pair with code 26 and the shouHou fragment, not with
     * a separate refund fragment.
     */
    @OnClick({R.id.my_dingdan_yifukuan, R.id.my_dingdan_daifukuan, R.id.my_dingdan_tuikuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_dingdan_yifukuan:
                selectTab(23);
                break;
            case R.id.my_dingdan_daifukuan:
                selectTab(25);
                break;
            case R.id.my_dingdan_tuikuan:
                selectTab(26);
                break;

        }
    }

    // 23：已付款，25：待付款，26：售后；show 显示对应页面，hide 隐藏
    public final void selectTab(int tab) {
        // A code other than 23, 25 or 26 matches no case, so an empty transaction is committed and
        // the headers keep their previous look.
        FragmentTransaction ft = fragmentManager.beginTransaction();

        switch (tab) {
            case 23:
                ft.show(yiFuKuanFragment);
                ft.hide(daiFuKuanFragment);
                ft.hide(shouHouFragment);
                // Every case restyles all three headers: the chosen one gets select_city_right,
                // fake bold and a visible underline, and the other two get jigou_normal, no bold
                // and GONE. Because of this, no state from the previous tab leaks through.
                myDingdanYifukuanTitle.setTextColor(ContextCompat.getColor(this, R.color.select_city_right));
                myDingdanYifukuanTitle.getPaint().setFakeBoldText(true);
                myDingdanYifukuanView.setVisibility(View.VISIBLE);
                myDingdanDaifukuanTitle.setTextColor(ContextCompat.getColor(this, R.color.jigou_normal));
                myDingdanDaifukuanTitle.getPaint().setFakeBoldText(false);
                myDingdanDaifukuanView.setVisibility(View.GONE);
                myDingdanTuikuanTitle.setTextColor(ContextCompat.getColor(this, R.color.jigou_normal));
                myDingdanTuikuanTitle.getPaint().setFakeBoldText(false);
                myDingdanTuikuanView.setVisibility(View.GONE);
                break;
            case 25:
                ft.hide(yiFuKuanFragment);
                ft.show(daiFuKuanFragment);
                ft.hide(shouHouFragment);
                myDingdanYifukuanTitle.setTextColor(ContextCompat.getColor(this, R.color.jigou_normal));
                myDingdanYifukuanTitle.getPaint().setFakeBoldText(false);
                myDingdanYifukuanView.setVisibility(View.GONE);
                myDingdanDaifukuanTitle.setTextColor(ContextCompat.getColor(this, R.color.select_city_right));
                myDingdanDaifukuanTitle.getPaint().setFakeBoldText(true);
                myDingdanDaifukuanView.setVisibility(View.VISIBLE);
                myDingdanTuikuanTitle.setTextColor(ContextCompat.getColor(this, R.color.jigou_normal));
                myDingdanTuikuanTitle.getPaint().setFakeBoldText(false);
                myDingdanTuikuanView.setVisibility(View.GONE);
                break;
            case 26:
                ft.hide(yiFuKuanFragment);
                ft.hide(daiFuKuanFragment);
                ft.show(shouHouFragment);
                myDingdanYifukuanTitle.setTextColor(ContextCompat.getColor(this, R.color.jigou_normal));
                myDingdanYifukuanTitle.getPaint().setFakeBoldText(false);
                myDingdanYifukuanView.setVisibility(View.GONE);
                myDingdanDaifukuanTitle.setTextColor(ContextCompat.getColor(this, R.color.jigou_normal));
                myDingdanDaifukuanTitle.getPaint().setFakeBoldText(false);
                myDingdanDaifukuanView.setVisibility(View.GONE);
                myDingdanTuikuanTitle.setTextColor(ContextCompat.getColor(this, R.color.select_city_right));
                myDingdanTuikuanTitle.getPaint().setFakeBoldText(true);
                myDingdanTuikuanView.setVisibility(View.VISIBLE);
                break;
        }
        // The transaction is committed even when no case matched.
        ft.commit();
    }
}
