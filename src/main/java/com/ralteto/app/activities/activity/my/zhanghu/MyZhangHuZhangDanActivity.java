/*
 * Shows a monthly bill screen split into expense and income tabs. onCreate reads the current date
 * from CommonUtils, shows its year and month in the header, turns the whole month into start and
 * end millisecond stamps, and passes that range as arguments to two fragments added to the same
 * container. switchTab then shows one fragment, hides the other and restyles the two title tabs;
 * it needs fragmentManager and both fragment fields set by onCreate first. A click on the date
 * area opens a year-only picker whose choice goes to ZhangDanMonthListener, which holds this
 * activity.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.zhangdan.Fragment_ZhangDan_ShouRU;
import com.ralteto.app.activities.activity.fragment.zhangdan.Fragment_ZhangDan_ZhiChu;

import app.listeners.CommonUtils;
import app.listeners.datepicker.dialog.DatePickerDialog;
import app.listeners.statusbar.StatusBarUtils;
import app.ui.account.ZhangDanMonthListener;

import me.jessyan.autosize.internal.CustomAdapt;

// 账单
public class MyZhangHuZhangDanActivity extends FragmentActivity implements CustomAdapt {

    //日期选择
    public DatePickerDialog datePicker;

    @BindView(R.id.zhangdan_back)
    public ImageView zhangdanBack;
    @BindView(R.id.zhangdan_year)
    public TextView zhangdanYear;
    @BindView(R.id.zhangdan_month)
    public TextView zhangdanMonth;
    @BindView(R.id.zhangdan_zhichu_title)
    public TextView zhangdanZhichuTitle;
    @BindView(R.id.zhangdan_shouru_title)
    public TextView zhangdanShouruTitle;

    /**
     * Set in onCreate only when the current date string is non-empty; switchTab needs it, and both
     * fragment fields, to be set before it is called.
     */
    public FragmentManager fragmentManager;

    public Fragment_ZhangDan_ZhiChu zhichuFragment;
    public Fragment_ZhangDan_ShouRU shouruFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragments are always added anew below, so none are restored from saved state.
        super.onCreate(null);
        // The layout must be inflated before ButterKnife.bind runs, or the @BindView fields would
        // have no views to bind.
        setContentView(R.layout.activity_my_zhanghu_zhangdan);
        ButterKnife.bind(this);//控件绑定
        //设置全透明
        StatusBarUtils.setTranslucent(this, false);
        StatusBarUtils.fitStatusBar(this);
        // When the status bar is not in light mode, it is tinted black at alpha 0x55 (85 of 255,
        // about a third opaque).
        if (!StatusBarUtils.isLightStatusBar(this, true)) {
            getWindow().setStatusBarColor(0x55000000);
        }

        //标题设置 时间设置
        String time_current = CommonUtils.getInstance().currentDateTime();
        if (!CommonUtils.isEmpty(time_current)) {
            // The date part is split on "-" into year and month. The range runs from the 1st at
            // 00:00:00 to the month's last day at 23:59:59.
            String[] split = time_current.split(" ");
            if (null != split && split.length > 0) {
                String[] split1 = split[0].split("-");
                if (null != split1 && split1.length > 0) {
                    //标题时间。
                    zhangdanYear.setText(split1[0]);
                    zhangdanMonth.setText(split1[1]);

                    // Integer.valueOf accepts zero-padded parts, so a month of "02" becomes 2. The
                    // returned day count becomes the last day of the range: for example, 29 gives
                    // an end date ending in "-29".
                    int daysInMonth = CommonUtils.getInstance().daysInMonth(Integer.valueOf(split1[0]), Integer.valueOf(split1[1]));

                    //开始时间。前缀 +时间
                    String timeStart = split1[0] + "-" + split1[1] + "-1";
                    //结束时间-前缀 +时间
                    String timeEnd = split1[0] + "-" + split1[1] + "-" + daysInMonth;
                    //得到时间戳
                    String timeStartStamp = CommonUtils.getInstance().dateToTimestamp(timeStart + " 00:00:00") + "000";
                    // Appending "000" multiplies the helper's decimal result by 1000 as text: for
                    // example, "1500" becomes "1500000". Both stamps are passed on as strings, not
                    // numbers.
                    String timeEndStamp = CommonUtils.getInstance().dateToTimestamp(timeEnd + " 23:59:59") + "000";

                    Log.e("zhangdan", "获取开始时间=" + timeStart + ",开始时间戳=" + timeStartStamp + "\n获取结束时间=" + timeEnd + ",结束时间戳=" + timeEndStamp);

                    fragmentManager = getSupportFragmentManager();
                    //创建事务处理类
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    //初始化fragment
                    zhichuFragment = new Fragment_ZhangDan_ZhiChu();
                    // The expense fragment gets the range under "starttime" and "endtime"; these
                    // keys must match what that fragment reads.
                    Bundle zhichuFragmentBargs = new Bundle();//传递参数
                    zhichuFragmentBargs.putString("starttime", timeStartStamp);
                    zhichuFragmentBargs.putString("endtime", timeEndStamp);
                    zhichuFragment.setArguments(zhichuFragmentBargs);

                    shouruFragment = new Fragment_ZhangDan_ShouRU();
                    Bundle shouruFragmentBargs = new Bundle();//传递参数
                    // The income fragment gets the same range under different keys, "param1" and
                    // "param2".
                    shouruFragmentBargs.putString("param1", timeStartStamp);
                    shouruFragmentBargs.putString("param2", timeEndStamp);
                    shouruFragment.setArguments(shouruFragmentBargs);

                    //添加FrameLayout
                    transaction.add(R.id.zhangdan_framelayout, zhichuFragment, "zhichu");
                    // Both fragments sit in one FrameLayout, tagged "zhichu" and "shouru". The
                    // switchTab(51) call right after this hides the income fragment, so the
                    // expense tab shows first.
                    transaction.add(R.id.zhangdan_framelayout, shouruFragment, "shouru");
                    //提交事务
                    transaction.commit();
                    //切换tab
                    switchTab(51);
                }
            }
        }

        //初始化
        zhangdanBack.setFocusable(true);
        zhangdanBack.setFocusableInTouchMode(true);
        // The back button is made focusable in touch mode so that requestFocus can give it the
        // initial focus.
        zhangdanBack.requestFocus();
    }


    @OnClick({R.id.zhangdan_back,R.id.zhangdan_select_date, R.id.zhangdan_zhichu_title, R.id.zhangdan_shouru_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhangdan_back://退出
                finish();
                break;

             case R.id.zhangdan_select_date://日期选择
                 //初始化日期选择器
                 long miniDate = StatusBarUtils.parseDateMillis("2009-01-01", false);
                 // 默认当前时间
                 long nowDate = System.currentTimeMillis();
                 // The picker spans from a fixed earliest date up to the current time. Its
                 // selection is delivered through ZhangDanMonthListener, which holds this
                 // activity.
                 this.datePicker = new DatePickerDialog(this, new ZhangDanMonthListener(MyZhangHuZhangDanActivity.this), miniDate, nowDate);
                 if (this.datePicker.container != null) {
                     // The picker's container and title view are touched only when present, since
                     // either field may be null.
                     this.datePicker.container.setVisibility(View.GONE);
                 }
                 //设置标题
                 if (this.datePicker.titleView != null) {
                     this.datePicker.titleView.setText("日期筛选");
                 }
                 //显示年
                 this.datePicker.setYearVisible(true);
                 //不显示日 月
                 this.datePicker.setDayVisible(false);
                 // Only the year column stays visible, with looping scroll, and it starts at the
                 // date part of the current date string.
                 this.datePicker.setMonthVisible(false);
                 this.datePicker.setLoopEnabled(true);
                 //当前日期
                 String s_toDay0= CommonUtils.getInstance().currentDateTime().split(" ")[0];
                 this.datePicker.setDate(s_toDay0);
                 break;

            case R.id.zhangdan_zhichu_title://支出title
                switchTab(51);
                break;
            case R.id.zhangdan_shouru_title://收入title
                switchTab(52);
                break;
        }
    }

    //切换tab
    public final void switchTab(int postion) {
        // Each call builds and commits its own transaction. Codes other than 51 and 52 commit an
        // empty transaction and leave the titles as they are.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (postion) {
            case 51://支出
                transaction.show(zhichuFragment);
                transaction.hide(shouruFragment);

                // The active title gets the yuanjiao_4976f2 background and background_color text,
                // and the inactive one gets background_null and jigou_normal. Case 52 mirrors
                // this.
                zhangdanZhichuTitle.setBackground(ContextCompat.getDrawable(MyZhangHuZhangDanActivity.this, R.drawable.yuanjiao_4976f2));
                zhangdanZhichuTitle.setTextColor(ContextCompat.getColor(MyZhangHuZhangDanActivity.this, R.color.background_color));
                zhangdanShouruTitle.setBackground(getDrawable(R.drawable.background_null));
                zhangdanShouruTitle.setTextColor(ContextCompat.getColor(MyZhangHuZhangDanActivity.this, R.color.jigou_normal));
                break;
            case 52://收入
                transaction.hide(zhichuFragment);
                transaction.show(shouruFragment);

                zhangdanZhichuTitle.setBackground(ContextCompat.getDrawable(MyZhangHuZhangDanActivity.this, R.drawable.background_null));
                zhangdanZhichuTitle.setTextColor(ContextCompat.getColor(MyZhangHuZhangDanActivity.this, R.color.jigou_normal));
                zhangdanShouruTitle.setBackground(getDrawable(R.drawable.yuanjiao_4976f2));
                zhangdanShouruTitle.setTextColor(ContextCompat.getColor(MyZhangHuZhangDanActivity.this, R.color.background_color));
                break;
        }
        transaction.commit();
    }


    /**
     * For AndroidAutoSize: because isBaseOnWidth returns false, this value is used as the design
     * height in dp, taken from CommonUtils.getScreenThirdHeight for this activity.
     */
    @Override
    public float getSizeInDp() {
        return CommonUtils.getInstance().getScreenThirdHeight( MyZhangHuZhangDanActivity.this) ;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
