/*
 * Shows the user's coupons as a row of tabs over a ViewPager, with one page for each coupon kind.
 * onCreate reads the saved token and sends it as the x-access-token header in a GET to AppConfig's
 * couponUrl, with a CouponDataCallback built on this activity as the callback. setupCoupons is a
 * static method that takes the activity and a JSONArray. It fills tabTitles and fragments side by
 * side from that array, then wires both lists into the tab layout and the pager. The two lists are
 * shared by that method and the pager adapter, so each title must stay at the same index as its
 * fragment.
 */
package com.ralteto.app.activities.activity.my.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.fragment.coupon.Fragment_DaiJin;
import com.ralteto.app.activities.activity.fragment.coupon.Fragment_LiJian;
import com.ralteto.app.activities.activity.fragment.coupon.Fragment_LiPin;
import com.ralteto.app.activities.activity.fragment.coupon.Fragment_ManJian;
import com.ralteto.app.activities.activity.fragment.coupon.Fragment_WuXiao;

import app.activities.my.order.TitledFragmentPagerAdapter;
import app.feedback.coupon.CouponDataCallback;
import app.feedback.coupon.CouponTabChangeListener;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;

import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.my_coupon_xtab)
    public XTabLayout myCouponXtab;
    @BindView(R.id.my_coupon_viewpager)
    public ViewPager myCouponViewpager;

    /**
     * Tab labels, one for each entry of fragments at the same index; setupCoupons clears and
     * rebuilds both lists together.
     */
    public ArrayList<String> tabTitles;
    public ArrayList<Fragment> fragments;
    /**
     * Login token read in onCreate; it is an empty string when nothing is stored under the key.
     */
    public String token;

    /**
     * The lists are created here, not in onCreate, so they already exist whenever setupCoupons
     * clears them.
     */
    public MyCouponActivity(){
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        boolean isOk = StatusBarUtils.setStatusBarDarkTheme(this, true);
        if (!isOk) {
            //如果该手机不让修改状态栏样式，则把状态栏设置为半透明
            getWindow().setStatusBarColor(0x55000000);
        }

        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("优惠券");

        // The back arrow in the header finishes this activity.
        View.OnClickListener onClickListener_back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        header_left_image.setOnClickListener(onClickListener_back);

        AppPreferences pf = AppPreferences.getInstance();
        // The key name comes from the AppPreferences field token, and the value stored under that
        // key becomes this.token.
        String tokenKey = AppPreferences.getInstance().token;
        token = pf.getPrefs(this).getString(tokenKey, "");
        String arg_token = MyCouponActivity.this.token;
        Map<String, String> headers = new LinkedHashMap<>();
        // The header is sent even when the token is an empty string.
        headers.put("x-access-token", arg_token);
        String url = AppConfig.getInstance().couponUrl;
        // Only the token header goes with this GET; the two null arguments leave the request
        // without a tag or params.
        GetRequest rp = new GetRequest(url, null, null, headers, 0);
        // execute runs the call asynchronously and reports back through the callback, which holds
        // a reference to this activity.
        new RequestCall(rp).execute(new CouponDataCallback(MyCouponActivity.this));
    }

    /**
     * Rebuilds the tabs from an array of objects that have couponWay and count fields. Each
     * element with a known couponWay adds one fragment and one title of the form label(count). For
     * example, {couponWay:"1", count:"3"} gives the 满减券 label followed by (3) and a
     * Fragment_ManJian whose param1 argument is "1". Any other couponWay adds to neither list, so
     * titles and fragments keep the same length and order.
     */
    public static void setupCoupons (MyCouponActivity screen, JSONArray array) {
        screen.tabTitles.clear();
        screen.fragments.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = (JSONObject) array.opt(i);
            if (obj != null) {
                String couponWay = obj.optString("couponWay");
                // optString returns an empty string when count is missing, and the title then ends
                // in ().
                String count = obj.optString("count");
                // An entry with a missing or empty couponWay adds nothing to either list.
                if (!CommonUtils.isEmpty(couponWay)) {
                    String title = "";
                    switch (couponWay)
                    {
                        case "2":
                            title = "礼品券" + "(" + count + ")";
                            Fragment_LiPin fragment_liPin = new Fragment_LiPin();
                            Bundle bundle = new Bundle();
                            bundle.putString("param1", couponWay);
                            fragment_liPin.setArguments(bundle);
                            screen.fragments.add(fragment_liPin);
                            break;
                        case "-1":
                            title = "无效券" + "(" + count + ")";
                            Fragment_WuXiao fragment_wuXiao = new Fragment_WuXiao();
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("param1", couponWay);
                            fragment_wuXiao.setArguments(bundle1);
                            screen.fragments.add(fragment_wuXiao);
                            break;
                        case "1":
                            title = "满减券" + "(" + count + ")";
                            Fragment_ManJian fragment_manJian = new Fragment_ManJian();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("param1", couponWay);
                            fragment_manJian.setArguments(bundle2);
                            screen.fragments.add(fragment_manJian);
                            break;
                        case "0":
                            title = "立减券" + "(" + count + ")";
                            Fragment_LiJian fragment_liJian = new Fragment_LiJian();
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("param1", couponWay);
                            fragment_liJian.setArguments(bundle3);
                            screen.fragments.add(fragment_liJian);
                            break;
                        case "4":
                            title = "平台券" + "(" + count + ")";
                            Fragment_DaiJin fragment_daiJin = new Fragment_DaiJin();
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("param1", couponWay);
                            fragment_daiJin.setArguments(bundle4);
                            screen.fragments.add(fragment_daiJin);
                            break;
                        // continue also skips the tabTitles.add below, so a title is never added
                        // without its fragment.
                        default:
                            continue;
                    }
                    screen.tabTitles.add(title);
                }
            }
        }

        screen.myCouponXtab.setSelectedTabIndicatorColor(screen.getResources().getColor(R.color.select_city_right));
        screen.myCouponXtab.clearChildFocus(screen.myCouponXtab.getFocusedChild());
        for (int i = 0; i < screen.tabTitles.size(); i++) {
            XTabLayout.Tab tab = screen.myCouponXtab.newTab();
            tab.mText = screen.tabTitles.get(i);
            tab.updateView();
            // The second argument selects a tab only while mTabs is still empty, so the first tab
            // added becomes the selected one.
            screen.myCouponXtab.addTab(tab, screen.myCouponXtab.mTabs.isEmpty());
        }

        screen.myCouponXtab.setTabMode(0);

        // The adapter gets these same list objects, so pages and titles follow the order built
        // above.
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(screen.getSupportFragmentManager(), screen,
                screen.tabTitles, screen.fragments);
        screen.myCouponViewpager.setAdapter(adapter);
        screen.myCouponViewpager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(
                screen.myCouponXtab));
        screen.myCouponXtab.setupWithViewPager(screen.myCouponViewpager);

        // Set last, after the pager link, so the CouponTabChangeListener built on this activity
        // receives tab selections.
        screen.myCouponXtab.setOnTabSelectedListener(new CouponTabChangeListener(screen));

    }
}
