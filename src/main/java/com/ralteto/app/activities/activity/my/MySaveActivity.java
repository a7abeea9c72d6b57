/*
 * Shows the user's saved items in three tabs, course, institution and knowledge base, each a
 * fragment placed in one container. onCreate gives each fragment a "param1" argument and adds all
 * three in one transaction, then showTab picks the course tab. Tapping a tab header calls showTab,
 * which shows one fragment, hides the other two and styles the headers to match. The fragments are
 * created once and reused, so switching tabs keeps their state.
 */
package com.ralteto.app.activities.activity.my;

import android.os.Bundle;
import android.text.TextPaint;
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
import com.ralteto.app.activities.activity.fragment.my_save.Fragment_Save_JiGou;
import com.ralteto.app.activities.activity.fragment.my_save.Fragment_Save_KeCheng;
import com.ralteto.app.activities.activity.fragment.my_save.Fragment_Save_ZhiShiKu;

import app.listeners.statusbar.StatusBarUtils;

public class MySaveActivity extends BaseActivity {

    @BindView(R.id.my_save_kecheng_title)
    public TextView mySaveKechengTitle;
    @BindView(R.id.my_save_kecheng_view)
    public View mySaveKechengView;
    @BindView(R.id.my_save_jigou_title)
    public TextView mySaveJigouTitle;
    @BindView(R.id.my_save_jigou_view)
    public View mySaveJigouView;
    @BindView(R.id.my_save_zhishiku_title)
    public TextView mySaveZhishikuTitle;
    @BindView(R.id.my_save_zhishiku_view)
    public View mySaveZhishikuView;
    /**
     * Set in onCreate before the first showTab call, which needs it to build each transaction.
     */
    public FragmentManager fragmentManager;
    public Fragment_Save_KeCheng kechengFragment;
    public Fragment_Save_JiGou jigouFragment;
    public Fragment_Save_ZhiShiKu zhishikuFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The three tab fragments are always added anew below, so none are restored from saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_my_save);
        ButterKnife.bind(this);
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            getWindow().setStatusBarColor(1426063360);
        }

        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("我的收藏");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each fragment is told which list to load through the "param1" string in its arguments.
        fragmentManager = getSupportFragmentManager();
        kechengFragment = new Fragment_Save_KeCheng();
        Bundle kc_bundle = new Bundle();
        kc_bundle.putString("param1", "save_kc");
        kechengFragment.setArguments(kc_bundle);
        jigouFragment = new Fragment_Save_JiGou();
        Bundle jg_bundle = new Bundle();
        jg_bundle.putString("param1", "save_jg");
        jigouFragment.setArguments(jg_bundle);
        zhishikuFragment = new Fragment_Save_ZhiShiKu();
        Bundle zsk_bundle = new Bundle();
        zsk_bundle.putString("param1", "zhishiku");
        zhishikuFragment.setArguments(zsk_bundle);
        // 三个页面都先加入容器，再由 showTab 切换显示
        FragmentTransaction transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        // The tags "savekc", "savejg" and "zhishiku" let the fragment manager look these fragments
        // up by tag.
        transaction.doAddOp(R.id.my_save_framelayout, kechengFragment,"savekc",1);
        transaction.doAddOp(R.id.my_save_framelayout, jigouFragment,"savejg",1);
        transaction.doAddOp(R.id.my_save_framelayout, zhishikuFragment,"zhishiku",1);
        transaction.commit();
        // All three fragments are added visible and on top of each other, so this call hides two
        // of them. It is committed after the add transaction, and the manager runs the two in that
        // order.
        showTab(21);
    }



    @OnClick({R.id.my_save_kecheng, R.id.my_save_jigou, R.id.my_save_zhishiku})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_save_kecheng:
                // The header click codes match the case values in showTab.
                showTab(21);
                break;
            case R.id.my_save_jigou:
                showTab(22);
                break;
            case R.id.my_save_zhishiku:
                showTab(76);
                break;
        }
    }

    // 21：课程，22：机构，76：知识库
    public final void showTab(int i) {
        // Each call commits a new show/hide transaction. A code outside the three cases changes no
        // styling and commits an empty transaction.
        FragmentTransaction transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        switch (i) {
            case 21:
                transaction.show(kechengFragment);
                transaction.hide(jigouFragment);
                transaction.hide(zhishikuFragment);
                // The selected header gets the highlight colour, fake bold text and a visible
                // underline, and the other two headers are reset to the normal colour, plain text
                // and a hidden underline.
                mySaveKechengTitle.setTextColor(ContextCompat.getColor(this, R.color.select_city_right));
                TextPaint tp1 = mySaveKechengTitle.getPaint();
                tp1.setFakeBoldText(true);
                mySaveKechengView.setVisibility(View.VISIBLE);
                mySaveJigouTitle.setTextColor(ContextCompat.getColor(this, R.color.jigou_normal));
                TextPaint tp2 = mySaveJigouTitle.getPaint();
                tp2.setFakeBoldText(false);
                mySaveJigouView.setVisibility(View.GONE);
                mySaveZhishikuTitle.setTextColor(ContextCompat.getColor(this, R.color.jigou_normal));
                TextPaint tp3 = mySaveZhishikuTitle.getPaint();
                tp3.setFakeBoldText(false);
                mySaveZhishikuView.setVisibility(View.GONE);
                break;
            case 22:
                transaction.show(jigouFragment);
                transaction.hide(kechengFragment);
                transaction.hide(zhishikuFragment);
                mySaveKechengTitle.setTextColor(ContextCompat.getColor(this, R.color.jigou_normal));
                TextPaint tp4 = mySaveKechengTitle.getPaint();
                tp4.setFakeBoldText(false);
                mySaveKechengView.setVisibility(View.GONE);
                mySaveJigouTitle.setTextColor(ContextCompat.getColor(this, R.color.select_city_right));
                TextPaint tp5 = mySaveJigouTitle.getPaint();
                tp5.setFakeBoldText(true);
                mySaveJigouView.setVisibility(View.VISIBLE);
                mySaveZhishikuTitle.setTextColor(ContextCompat.getColor(this, R.color.jigou_normal));
                TextPaint tp6 = mySaveZhishikuTitle.getPaint();
                tp6.setFakeBoldText(false);
                mySaveZhishikuView.setVisibility(View.GONE);
                break;
            case 76:
                transaction.show(zhishikuFragment);
                transaction.hide(kechengFragment);
                transaction.hide(jigouFragment);
                mySaveKechengTitle.setTextColor(ContextCompat.getColor(this, R.color.jigou_normal));
                TextPaint tp7 = mySaveKechengTitle.getPaint();
                tp7.setFakeBoldText(false);
                mySaveKechengView.setVisibility(View.GONE);
                mySaveJigouTitle.setTextColor(ContextCompat.getColor(this, R.color.jigou_normal));
                TextPaint tp8 = mySaveJigouTitle.getPaint();
                tp8.setFakeBoldText(false);
                mySaveJigouView.setVisibility(View.GONE);
                mySaveZhishikuTitle.setTextColor(ContextCompat.getColor(this, R.color.select_city_right));
                TextPaint tp9 = mySaveZhishikuTitle.getPaint();
                tp9.setFakeBoldText(true);
                mySaveZhishikuView.setVisibility(View.VISIBLE);
                break;
        }
        transaction.commit();
    }
}
