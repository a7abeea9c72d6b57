/*
 * Runs the home screen: it reads the saved province and city, falling back to 广东省 and 佛山市, then
 * sends three GET requests for course categories, home data and the banner list. The category
 * response builds up to three child course fragments, and a message on loadHandler then adds them
 * to home_kecheng_frame and selects the first tab. Banner setup and the auto-flip loop also run
 * through handler messages. The public fields are shared state for the callback and listener
 * objects that are handed this fragment, and selectTab keeps the inline tab row and the sticky top
 * row styled alike.
 */
package com.ralteto.app.activities.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.HomeXingQuAdapter;
import com.ralteto.app.activities.activity.fragment.home.Fragment_KeCheng_JingXuan;
import com.ralteto.app.activities.activity.fragment.home.Fragment_KeCheng_TiYan;
import com.ralteto.app.activities.activity.fragment.home.Fragment_KeCheng_Yun;
import com.ralteto.app.activities.activity.home.FuJinJiGouActivity;
import com.ralteto.app.activities.activity.home.HomeSearchActivity;
import com.ralteto.app.activities.activity.home.SelectCityActivity;
import com.ralteto.app.activities.activity.home.XueKeFuDaoActivity;
import com.ralteto.app.activities.activity.home.teacher.HomeTeacherActivity;
import com.ralteto.app.activities.tools.MyGridView;
import com.ralteto.app.activities.tools.MyPullToRefreshScrollView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import app.binding.BannerPagerAdapter;
import app.curriculum.binding.HomeBananrCallback;
import app.curriculum.binding.HomeBannerPageListener;
import app.curriculum.binding.HomeCourseCallback;
import app.curriculum.binding.HomeGlobalLayoutListener;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页的逻辑代码
 */
public class HomeFragment extends Fragment implements CustomAdapt {

    public int pageIndex;
    //加载进度条
    public KProgressHUD loadingDialog;
    public String logTag = "homeFragment";
    public ArrayList<JSONObject> xingQuList = new ArrayList<JSONObject>();
    /**
     * Read only when home_xueke_fudao is clicked; while it is null that click does nothing.
     */
    public JSONObject selectedCourse = null;
    public JSONObject nearbyOrg;
    public int topBelowHeight;
    public JSONObject homeJson;
    //轮播图自动翻页
    public Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The current page index travels in msg.what, so the first message (what 0) moves to
            // page 1 and schedules message 1, then page 2, and so on.
            int next = msg.what + 1;
            homeViewpager.setCurrentItem(next);
            // This reschedules itself, so one sendEmptyMessageDelayed starts a loop that repeats
            // every 3000 ms. The loop keeps running until onDestroyView removes these messages.
            bannerHandler.sendEmptyMessageDelayed(next, 3000);
        }
    };
    /**
     * Dispatches on msg.what: 1 ends a pull-to-refresh, 2 builds the banner and its dots, 3
     * attaches the course fragments. Both handlers use the no-argument Handler constructor, so
     * they run on the looper of the thread that creates the fragment.
     */
    public Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted 3000 ms after a pull-to-refresh starts. It closes the dialog and the
                // refresh header on that timer whether or not the category request has answered.
                case 1:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    homeMyscorllview.onRefreshComplete();
                    break;
                // Does nothing when bannerList is empty, so no dots are drawn and the auto-flip
                // loop is never started.
                case 2:
                    //编辑轮播图
                    if (bannerList != null && bannerList.size() > 0) {
                        //先清空圆点并记录圆点图片
                        dotViews.clear();
                        // Without this, a second message 2 would append a second set of dots after
                        // the first.
                        homeYuandian.removeAllViews();
                        for (int i = 0; i < bannerList.size(); i++) {
                            ImageView imageView = new ImageView(getActivity());
                            // Only dot 0 starts as selected, matching setCurrentItem(0) below.
                            if (i == 0) {
                                imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.yuandian_select));
                            } else {
                                imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.yuandian_normal));
                            }
                            dotViews.add(imageView);

                            // LinearLayout.LayoutParams sizes are in pixels, so each dot is 20x20
                            // px with 10 px on each side. For example, 3 banners give a dot row 3
                            // * (10 + 20 + 10) = 120 px wide.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    20,
                                    20);
                            params.setMargins(10, 0, 10, 0);
                            homeYuandian.addView(imageView, params);
                        }
                        //给ViewPager设置适配器
                        BannerPagerAdapter adapter = new BannerPagerAdapter(
                                getActivity(), bannerList);
                        homeViewpager.setAdapter(adapter);
                        //设置ViewPager当前页
                        homeViewpager.addOnPageChangeListener(new HomeBannerPageListener(HomeFragment.this));
                        homeViewpager.setCurrentItem(0);
                        //发消息切换页面
                        bannerHandler.sendEmptyMessageDelayed(0, 3000);
                    }
                    break;
                // Posted 100 ms after the category response has been parsed.
                case 3:
                    addCourseFragments();
                    break;
            }

        }
    };
    //轮播图列表数据
    public ArrayList<JSONObject> bannerList = new ArrayList<JSONObject>();

    /**
     * Attaches the three course fragments built by loadCourseCategories. It returns early if any
     * of them was not built, for example when the response had no 在线课 record. In that case
     * fragmentManager stays unset and the tabs never switch.
     */
    private void addCourseFragments() {
        if (jingxuanFragment == null || tiyanFragment == null || yunFragment == null) {
            return;
        }
        // Uses the activity's support FragmentManager, not the child manager. This field is also
        // what selectTab checks for null, so tabs do nothing until this line has run once.
        fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Removes fragments left under the same tags by an earlier load, so a pull-to-refresh
        // replaces the three pages instead of stacking three more in the same container.
        for (String tag : new String[]{"jingxuan", "tiyan", "yun"}) {
            Fragment old = fragmentManager.findFragmentByTag(tag);
            if (old != null) {
                transaction.remove(old);
            }
        }
        transaction.add(R.id.home_kecheng_frame, jingxuanFragment, "jingxuan");
        transaction.add(R.id.home_kecheng_frame, tiyanFragment, "tiyan");
        transaction.add(R.id.home_kecheng_frame, yunFragment, "yun");
        // The category response arrives asynchronously and may land after the activity has saved
        // its state. A plain commit would throw there, while commitAllowingStateLoss does not.
        transaction.commitAllowingStateLoss();
        // selectTab commits a second transaction after this one. Transactions run in commit order,
        // so the show and hide calls act on fragments that have already been added.
        selectTab(16);
    }

    public String province;
    public String city;
    /**
     * Index i is the dot for banner i, filled in the same order as bannerList.
     */
    public ArrayList<ImageView> dotViews = new ArrayList<ImageView>(); //轮播图的多圆点图片记录

    @BindView(R.id.home_location_city)
    public TextView homeLocationCity;

    @BindView(R.id.home_viewpager)
    public ViewPager homeViewpager;
    @BindView(R.id.home_yuandian)
    public LinearLayout homeYuandian;

    //------------顶端悬停--------------------------------------------------------------------------
    @BindView(R.id.home_top)
    public LinearLayout homeTop;
    @BindView(R.id.top_home_jingxuan_title)
    public TextView topHomeJingxuanTitle;
    @BindView(R.id.top_home_jingxuan_text)
    public TextView topHomeJingxuanText;
    @BindView(R.id.top_home_tiyan_title)
    public TextView topHomeTiyanTitle;
    @BindView(R.id.top_home_tiyan_text)
    public TextView topHomeTiyanText;
    @BindView(R.id.top_home_ketang_title)
    public TextView topHomeKetangTitle;
    @BindView(R.id.top_home_ketang_text)
    public TextView topHomeKetangText;
    /**
     * The global layout listener registered in onActivityCreated is attached to this view.
     */
    @BindView(R.id.home_top_below)
    public LinearLayout homeTopBelow;

    //-------下-面-固-定----------------------
    @BindView(R.id.home_jingxuan_title)
    public TextView homeJingxuanTitle;
    @BindView(R.id.home_jingxuan_text)
    public TextView homeJingxuanText;
    @BindView(R.id.home_tiyan_title)
    public TextView homeTiyanTitle;
    @BindView(R.id.home_tiyan_text)
    public TextView homeTiyanText;
    @BindView(R.id.home_ketang_title)
    public TextView homeKetangTitle;
    @BindView(R.id.home_ketang_text)
    public TextView homeKetangText;
    @BindView(R.id.home_xingqu_mygrid)
    public MyGridView homeXingquMygrid;
    public HomeXingQuAdapter xingQuAdapter;
    @BindView(R.id.home_myscorllview)
    public MyPullToRefreshScrollView homeMyscorllview;


    /**
     * 三个课程页面
     */
    public Fragment_KeCheng_JingXuan jingxuanFragment;
    public Fragment_KeCheng_TiYan tiyanFragment;
    public Fragment_KeCheng_Yun yunFragment;
    /**
     * Stays null until addCourseFragments passes its guard.
     */
    public FragmentManager fragmentManager;

    @BindView(R.id.home_kecheng_tops)
    public LinearLayout homeKechengTops;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("home");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills every @BindView field and wires the @OnClick handler. onActivityCreated relies on
        // these views, so this must happen before it runs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending banner message, so the self-rescheduling loop stops and does not touch
        // the ViewPager of a destroyed view.
        bannerHandler.removeCallbacksAndMessages(null);
    }

    //加载课程分类
    private void loadCourseCategories() {
        // This dialog is local to each call and is closed in both onResponse and onError.
        final KProgressHUD dialog = new KProgressHUD(getActivity());
        dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("数据加载中…")
                .setCancellable(true)
                .show();

        //加载信息
        StringBuffer stringBuffer_1 = new StringBuffer();
        String logmessagecourseCategory = AppConfig.getInstance().courseCategoryUrl + "currentPage=1&pageSize=10";
        Log.e("???", logmessagecourseCategory);
        // The query string is appended directly, so courseCategoryUrl must already end with "?" or
        // "&". Only the first page of 10 categories is requested, so a category beyond the tenth
        // is never seen.
        stringBuffer_1.append(AppConfig.getInstance().courseCategoryUrl).append("currentPage=1&pageSize=10");
        GetRequest request = new GetRequest(stringBuffer_1.toString(), null, null, null, 0);
        new RequestCall(request).execute(new StringCallback() {
            @Override
            public void onResponse(String string, int id) {
                Log.e("getCode", "获取性质课课程分类成功=" + string);
                if (dialog != null) {
                    dialog.dismiss();
                }
                try {
                    JSONObject json = new JSONObject(string);
                    String code = json.optString("code");
                    // optString turns a numeric JSON 200 into "200", so either form of the code
                    // passes. A missing code gives "" and falls to the else branch.
                    if (code != null && code.equals("200")) {
                        JSONObject data = json.optJSONObject("data");
                        if (data != null) {
                            // Expects {"code":…, "data":{"records":[{"name":…, "id":…}, …]}}. A
                            // missing data object or an empty records array leaves the fragments
                            // untouched and posts no message.
                            JSONArray array = data.optJSONArray("records");
                            if (array != null && array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject js = (JSONObject) array.opt(i);
                                    String name = js.optString("name");
                                    String categoryId = js.optString("id");
                                    // Names must match exactly. Any other name is ignored, and if
                                    // a name repeats, the last record wins. The record's id
                                    // reaches the child fragment as the "param1" argument.
                                    if (!CommonUtils.isEmpty(name)) {
                                        if (name.equals("精选课")) {
                                            Fragment_KeCheng_JingXuan jingXuan = new Fragment_KeCheng_JingXuan();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("param1", categoryId);
                                            jingXuan.setArguments(bundle);
                                            jingxuanFragment = jingXuan;
                                        } else if (name.equals("体验课")) {
                                            Fragment_KeCheng_TiYan tiYan = new Fragment_KeCheng_TiYan();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("param1", categoryId);
                                            tiYan.setArguments(bundle);
                                            tiyanFragment = tiYan;
                                        } else if (name.equals("在线课")) {
                                            Fragment_KeCheng_Yun yun = new Fragment_KeCheng_Yun();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("param1", categoryId);
                                            yun.setArguments(bundle);
                                            yunFragment = yun;
                                        }
                                    }
                                }
                                // Sent once the records are scanned, even if not all three names
                                // matched; addCourseFragments then decides whether to attach
                                // anything.
                                loadHandler.sendEmptyMessageDelayed(3, 100);
                            }
                        }
                    } else {
                        // On a non-200 code, the server's message text is shown as a centred
                        // toast.
                        String message = json.optString("message");
                        CommonUtils.showCenterToast(getActivity(), message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the dialog is closed; the fragments from any earlier load stay
                // as they were.
                Log.e("getCode", "获取性质课程分类失败=" + e.getMessage());
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    //页面的逻辑和数据
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        homeLocationCity.setFocusable(true);
        homeLocationCity.setFocusableInTouchMode(true);
        homeLocationCity.requestFocus();
        //查询省市地址
        province = AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().locationProvince);
        city = AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().locationCity);
        //默认省和市
        if (CommonUtils.isEmpty(province)) {
            province = "广东省";
        }
        if (CommonUtils.isEmpty(city)) {
            city = "佛山市";
        }

        //加载性质课课程分类信息
        loadCourseCategories();

        // HomeCourseCallback is given this fragment, so it can reach the public fields.
        GetRequest request = new GetRequest(AppConfig.getInstance().homeUrl, null, null, null, 0);
        new RequestCall(request).execute(new HomeCourseCallback(this));

        // An OnGlobalLayoutListener is called on every layout pass of the tree, not just the
        // first.
        homeTopBelow.getViewTreeObserver().addOnGlobalLayoutListener(new HomeGlobalLayoutListener(this));
        //------------------轮播图数据加载------------------------------------------------------
        StringBuffer stringBuffer = new StringBuffer();
        // With the default location this gives
        // provinces=广东省&citys=佛山市&showRange=1&typeId=2&status=1&belongToPage=1. The values are
        // appended as they are.
        stringBuffer.append("provinces=").append(province).append("&").append("citys=").append(city).append("&").append("showRange=").append("1").append("&").append("typeId=").append("2").append("&").append("status=").append("1").append("&").append("belongToPage=").append("1");

        // As with the category URL, courseUrl must already end with a query separator.
        String coursesUrl = AppConfig.getInstance().courseUrl + stringBuffer.toString();
        GetRequest request1 = new GetRequest(coursesUrl, null, null, null, 0);
        new RequestCall(request1).execute(new HomeBananrCallback(this));

        //下拉刷新模式
        // Set a listener to be invoked when the list should be refreshed.
        homeMyscorllview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // A refresh reloads only the course categories; the home data and banner requests are not
        // sent again. The dialog is kept in loadingDialog so that message 1 can close it.
        homeMyscorllview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                KProgressHUD refreshDialog = new KProgressHUD(getActivity());
                refreshDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel("数据加载中…")
                        .setCancellable(true)
                        .show();
                loadingDialog = refreshDialog;
                //加载性质课课程分类信息
                loadCourseCategories();
                //延迟关闭刷新
                loadHandler.sendEmptyMessageDelayed(1, 3000);
            }
        });
    }

    /**
     * Each tab has an inline and a sticky top button, and both map to the same tab id.
     */
    @OnClick({R.id.home_location, R.id.home_search, R.id.home_teacher_zhuanlan, R.id.home_fujin_jigou, R.id.home_xueke_fudao
            , R.id.home_jingxuan, R.id.home_tiyan, R.id.home_ketang
            , R.id.top_home_jingxuan, R.id.top_home_tiyan, R.id.top_home_ketang})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.home_location:
                //定位地址
                Log.e(logTag, "点击跳转定位");
                String currentCity = homeLocationCity.getText().toString();
                Intent intent1 = new Intent(getActivity(), SelectCityActivity.class);
                intent1.putExtra("location", currentCity);
                // Started through the activity with request code 75, so the chosen city comes back
                // to the activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(intent1, 75);
                break;
            case R.id.home_search:
                //搜索功能
                intent = new Intent(getActivity(), HomeSearchActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.home_teacher_zhuanlan:
                //讲师专栏
                intent = new Intent(getActivity(), HomeTeacherActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.home_fujin_jigou:
                //附近机构
                intent = new Intent(getActivity(), FuJinJiGouActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.home_xueke_fudao:
                //点击进入学科辅导
                if (selectedCourse != null) {
                    String id = selectedCourse.optString("id");
                    String name = selectedCourse.optString("name");
                    intent = new Intent(getActivity(), XueKeFuDaoActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("name", name);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.home_jingxuan:
            case R.id.top_home_jingxuan:
                selectTab(16);
                break;
            case R.id.home_tiyan:
            case R.id.top_home_tiyan:
                selectTab(17);
                break;
            case R.id.home_ketang:
            case R.id.top_home_ketang:
                selectTab(18);
                break;
        }
    }

    //不同fragment的切换效果: 16 精选课, 17 体验课, 18 在线课
    private void selectTab(int tabId) {
        // fragmentManager is set only after addCourseFragments has checked that all three
        // fragments exist. Until then a tab click changes neither the pages nor the tab colours.
        if (fragmentManager != null) {
            //开启事务
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // An id other than 16, 17 or 18 matches no case, and an empty transaction is
            // committed.
            switch (tabId) {
                // Each case shows one page, hides the other two, and restyles both rows the same
                // way. The selected tab gets select_city_right on its title and background_color
                // with the rounded drawable on its text. The others get home_location,
                // jigou_normal and no background.
                case 16:
                    //选中精选课tab
                    transaction.show(jingxuanFragment);
                    transaction.hide(tiyanFragment);
                    transaction.hide(yunFragment);
                    //底层字体和样式
                    homeJingxuanTitle.setTextColor(getResources().getColor(R.color.select_city_right));
                    homeJingxuanTitle.postInvalidate();
                    homeJingxuanText.setTextColor(getResources().getColor(R.color.background_color));
                    homeJingxuanText.setBackground(getActivity().getDrawable(R.drawable.yuanjiao_background_ff7a45));
                    homeTiyanTitle.setTextColor(getResources().getColor(R.color.home_location));
                    homeTiyanTitle.postInvalidate();
                    homeTiyanText.setTextColor(getResources().getColor(R.color.jigou_normal));
                    homeTiyanText.setBackground(null);
                    homeKetangTitle.setTextColor(getResources().getColor(R.color.home_location));
                    homeKetangTitle.postInvalidate();
                    homeKetangText.setTextColor(getResources().getColor(R.color.jigou_normal));
                    homeKetangText.setBackground(null);
                    //顶部字体和样式
                    topHomeJingxuanTitle.setTextColor(getResources().getColor(R.color.select_city_right));
                    topHomeJingxuanTitle.postInvalidate();
                    topHomeJingxuanText.setTextColor(getResources().getColor(R.color.background_color));
                    topHomeJingxuanText.setBackground(getActivity().getDrawable(R.drawable.yuanjiao_background_ff7a45));
                    topHomeTiyanTitle.setTextColor(getResources().getColor(R.color.home_location));
                    topHomeTiyanTitle.postInvalidate();
                    topHomeTiyanText.setTextColor(getResources().getColor(R.color.jigou_normal));
                    topHomeTiyanText.setBackground(null);
                    topHomeKetangTitle.setTextColor(getResources().getColor(R.color.home_location));
                    topHomeKetangTitle.postInvalidate();
                    topHomeKetangText.setTextColor(getResources().getColor(R.color.jigou_normal));
                    topHomeKetangText.setBackground(null);
                    break;
                // Same pattern with the 体验课 page and its labels selected.
                case 17:
                    //选中体验课tab
                    transaction.show(tiyanFragment);
                    transaction.hide(jingxuanFragment);
                    transaction.hide(yunFragment);
                    //底层
                    homeJingxuanTitle.setTextColor(getResources().getColor(R.color.home_location));
                    homeJingxuanTitle.postInvalidate();
                    homeJingxuanText.setTextColor(getResources().getColor(R.color.jigou_normal));
                    homeJingxuanText.setBackground(null);
                    homeTiyanTitle.setTextColor(getResources().getColor(R.color.select_city_right));
                    homeTiyanTitle.postInvalidate();
                    homeTiyanText.setTextColor(getResources().getColor(R.color.background_color));
                    homeTiyanText.setBackground(getActivity().getDrawable(R.drawable.yuanjiao_background_ff7a45));
                    homeKetangTitle.setTextColor(getResources().getColor(R.color.home_location));
                    homeKetangTitle.postInvalidate();
                    homeKetangText.setTextColor(getResources().getColor(R.color.jigou_normal));
                    homeKetangText.setBackground(null);
                    //顶部
                    topHomeJingxuanTitle.setTextColor(getResources().getColor(R.color.home_location));
                    topHomeJingxuanTitle.postInvalidate();
                    topHomeJingxuanText.setTextColor(getResources().getColor(R.color.jigou_normal));
                    topHomeJingxuanText.setBackground(null);
                    topHomeTiyanTitle.setTextColor(getResources().getColor(R.color.select_city_right));
                    topHomeTiyanTitle.postInvalidate();
                    topHomeTiyanText.setTextColor(getResources().getColor(R.color.background_color));
                    topHomeTiyanText.setBackground(getActivity().getDrawable(R.drawable.yuanjiao_background_ff7a45));
                    topHomeKetangTitle.setTextColor(getResources().getColor(R.color.home_location));
                    topHomeKetangTitle.postInvalidate();
                    topHomeKetangText.setTextColor(getResources().getColor(R.color.jigou_normal));
                    topHomeKetangText.setBackground(null);
                    break;
                // Same pattern with the 在线课 page and its labels selected.
                case 18:
                    //选中在线课tab
                    transaction.show(yunFragment);
                    transaction.hide(tiyanFragment);
                    transaction.hide(jingxuanFragment);
                    //底部
                    homeJingxuanTitle.setTextColor(getResources().getColor(R.color.home_location));
                    homeJingxuanTitle.postInvalidate();
                    homeJingxuanText.setTextColor(getResources().getColor(R.color.jigou_normal));
                    homeJingxuanText.setBackground(null);
                    homeTiyanTitle.setTextColor(getResources().getColor(R.color.home_location));
                    homeTiyanTitle.postInvalidate();
                    homeTiyanText.setTextColor(getResources().getColor(R.color.jigou_normal));
                    homeTiyanText.setBackground(null);
                    homeKetangTitle.setTextColor(getResources().getColor(R.color.select_city_right));
                    homeKetangTitle.postInvalidate();
                    homeKetangText.setTextColor(getResources().getColor(R.color.background_color));
                    homeKetangText.setBackground(getActivity().getDrawable(R.drawable.yuanjiao_background_ff7a45));
                    //顶部
                    topHomeJingxuanTitle.setTextColor(getResources().getColor(R.color.home_location));
                    topHomeJingxuanTitle.postInvalidate();
                    topHomeJingxuanText.setTextColor(getResources().getColor(R.color.jigou_normal));
                    topHomeJingxuanText.setBackground(null);
                    topHomeTiyanTitle.setTextColor(getResources().getColor(R.color.home_location));
                    topHomeTiyanTitle.postInvalidate();
                    topHomeTiyanText.setTextColor(getResources().getColor(R.color.jigou_normal));
                    topHomeTiyanText.setBackground(null);
                    topHomeKetangTitle.setTextColor(getResources().getColor(R.color.select_city_right));
                    topHomeKetangTitle.postInvalidate();
                    topHomeKetangText.setTextColor(getResources().getColor(R.color.background_color));
                    topHomeKetangText.setBackground(getActivity().getDrawable(R.drawable.yuanjiao_background_ff7a45));
                    break;
            }
            // Uses commitAllowingStateLoss for the same reason as addCourseFragments, since a call
            // can come right after that method's commit.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * For AndroidAutoSize, false means the screen is scaled by height, so getSizeInDp below gives
     * the design height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        // The design height in dp comes from CommonUtils for the current activity.
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }

}
