/*
 * Shows a parent's course table for one child, one set meal and one calendar month when logged in,
 * and an unlogged panel otherwise. At start and after returning from login, checkLogin asks the
 * server whether the stored token is valid. On success it resets paging, fills in the month bounds
 * and requests the child list. The static helpers bindBabyInfo and bindSetMeal fill the header
 * from a JSON object and then send the next request. The shared fields childId, setMealId,
 * courseBeginTime, courseEndTime and currentPage must be set before loadCourseTable builds its
 * query. While either selector panel is open, the host activity's footer is hidden.
 */
package com.ralteto.app.activities.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.kechengbiao.MyKeChengBiaoAdapter;
import com.ralteto.app.activities.activity.login.LoginActivity;
import com.ralteto.app.activities.activity.my.MyAddBabyActivity;
import com.ralteto.app.activities.tools.MyListView;
import com.ralteto.app.activities.tools.ShapeImageView;

import app.curriculum.binding.KeChengBabyListCallback;
import app.curriculum.binding.KeChengLoginCallback;
import app.curriculum.binding.CourseListCallback;
import app.curriculum.binding.MonthPickerListener;
import app.listeners.AppActivityManager;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import com.app.base.common.listeners.widget.picker.DatePicker;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeChengFragment extends Fragment implements CustomAdapt {

    @BindView(R.id.kechengbiao_baby_nick)
    public TextView kechengbiaoBabyNick;

    @BindView(R.id.kechengbiao_sex)
    public ImageView kechengbiaoSex;

    @BindView(R.id.kechengbiao_header_image)
    public ShapeImageView kechengbiaoHeaderImage;

    @BindView(R.id.kechengbiao_baby_grade)
    public TextView kechengbiaoBabyGrade;


    @BindView(R.id.kechengbiao_all_name)
    public TextView kechengbiaoAllName;


    @BindView(R.id.kechengbiao_date_list_yearmoth)
    public TextView kechengbiaoDateListYearmoth;


    @BindView(R.id.kechengbiao_date_list)
    public LinearLayout kechengbiaoDateList;



    @BindView(R.id.kechengbiao_all_mylist)
    public MyListView kechengbiaoAllMylist;

    @BindView(R.id.kechengbiao_kong)
    public LinearLayout kechengbiaoKong;



    @BindView(R.id.curriculum_select_baby_list)
    public ListView curriculumSelectBabyList;


    @BindView(R.id.curriculum_select_baby_kong)
    public RelativeLayout curriculumSelectBabyKong;

    @BindView(R.id.curriculum_select_baby)
    public LinearLayout curriculumSelectBaby;

    @BindView(R.id.curriculum_select_kc_list)
    public ListView curriculumSelectKcList;


    @BindView(R.id.curriculum_select_kc_kong)
    public RelativeLayout curriculumSelectKcKong;

    @BindView(R.id.curriculum_select_kc)
    public LinearLayout curriculumSelectKc;



    @BindView(R.id.curriculum_unlogin)
    public LinearLayout curriculumUnlogin;

    @BindView(R.id.curriculum_login_ed)
    public RelativeLayout curriculumLoginEd;





    /**
     * Set in onCreateView. The click handlers and both hide methods use it to toggle the footer
     * and switch tabs.
     */
    public MainActivity mainActivity;

    /**
     * Reread from preferences in onCreateView, onActivityCreated and onResume. It is sent as the
     * x-access-token header on the GET requests built here.
     */
    public String token;

    /**
     * Read from the stored userId and appended to the child list URL by loadBabies.
     */
    public String parentId;

    /**
     * 日期选择框
     */
    public DatePicker datePicker;


    /**
     * Page number sent with a fixed pageSize of 10. It is reset to 1 on each successful login
     * check.
     */
    public int currentPage=1;

    /**
     * Set by bindBabyInfo only when the child JSON has an id. Until then the course query carries
     * an empty childId.
     */
    public String childId="";

    /**
     * Start and end bounds written by applyCurrentMonth. They stay unchanged when the date
     * conversion returns empty.
     */
    public String courseBeginTime="";

    public String courseEndTime="";

    /**
     * Written by bindSetMeal only when the JSON has a non-empty setMealId, so an object without
     * one keeps the previous id.
     */
    public String setMealId="";


    public KeChengFragment() {
    }


    /**
     * Emptied on each successful login check.
     */
    public ArrayList<JSONObject> courseList=new ArrayList<>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_curriculum, container, false);
        // ButterKnife fills the @BindView fields and wires onViewClicked here. Every view access
        // below must come after this call.
        ButterKnife.bind(this, view);

        kechengbiaoDateList.setFocusable(true);
        kechengbiaoDateList.setFocusableInTouchMode(true);
        kechengbiaoDateList.requestFocus();


        // With a stored token, KeChengLoginCallback handles a login check right away. Without one,
        // the unlogged panel is shown at once.
        token= AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().token);
        if(!CommonUtils.isEmpty(token)){
            CommonUtils.postWithToken(getActivity(), new KeChengLoginCallback(KeChengFragment.this));
        }else{
            //未登录
            curriculumLoginEd.setVisibility(View.GONE);
            curriculumUnlogin.setVisibility(View.VISIBLE);
        }
        // This cast holds only while the host is MainActivity. Any other host throws
        // ClassCastException.
        mainActivity =(MainActivity) getActivity();
        return view;
    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Rereads token and parentId before checkLogin. checkLogin sends no request when the token
        // is empty, and loadBabies needs parentId.
        token= AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().token);
        parentId= AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().userId);
        checkLogin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            String kecheng = getArguments().getString("kecheng");
        }
    }



    /**
     * （1）判断是否登录
     */
    public final void checkLogin(){
        if(!CommonUtils.isEmpty(token)){
            // The user counts as logged in only when code is "200" and data is true. A 200 with
            // false data shows the unlogged panel. Any other code only toasts the server message
            // and leaves the panels as they are. A network error shows the unlogged panel.
            CommonUtils.postWithToken(getActivity(), new StringCallback() {
                @Override 
                public void onResponse(String response, int id) {
                    String res=response;
                    Log.e("login","判断是否登录成功="+res);
                    try {
                        JSONObject jsonObject=new JSONObject(res);
                        String code=jsonObject.optString("code");
                        if(!CommonUtils.isEmpty(code) && code.equals("200")){
                            //判断成功
                            boolean data=jsonObject.optBoolean("data");
                            if(data){
                                //处于登录状态
                                //联网获取宝贝列表
                                curriculumLoginEd.setVisibility(View.VISIBLE);
                                curriculumUnlogin.setVisibility(View.GONE);
                                // Paging is reset and the month bounds are computed before the
                                // child request, so the course query that follows uses the current
                                // month.
                                courseList.clear();
                                currentPage=1;
                                applyCurrentMonth(KeChengFragment.this);
                                loadBabies(KeChengFragment.this);
                            }else{
                                //处于未登录状态
                                curriculumLoginEd.setVisibility(View.GONE);
                                curriculumUnlogin.setVisibility(View.VISIBLE);
                            }
                        }else{
                            //判断失败
                            //提示用户判断失败
                            CommonUtils.showCenterToast(getActivity(),jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON is only printed, and neither panel
                        // changes.
                        e.printStackTrace();
                    }
                }

                @Override 
                public void onError(Call call, Exception e, int id) {
                    Log.e("login","判断是否登录失败");
                    curriculumLoginEd.setVisibility(View.GONE);
                    curriculumUnlogin.setVisibility(View.VISIBLE);
                }
            });
        }else{
            //处于未登录状态
            curriculumLoginEd.setVisibility(View.GONE);
            curriculumUnlogin.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 获取宝贝列表
     */
    public static void loadBabies(KeChengFragment keChengFragment){
        String token=keChengFragment.token;
        Map<String,String> headers=new LinkedHashMap<>();
        headers.put("x-access-token",token);
        // parentId is appended straight onto childListUrl, so that URL must already end where a
        // query value can follow. The reply goes to KeChengBabyListCallback along with this
        // fragment.
        String url= AppConfig.getInstance().childListUrl+"parentId="+keChengFragment.parentId;
        GetRequest params=new GetRequest(url,null,null,headers,0);
        RequestCall executor=new RequestCall(params);
        executor.execute(new KeChengBabyListCallback(keChengFragment));

    }


    /**
     *(1)绑定孩子信息
     */
    public static void bindBabyInfo(KeChengFragment keChengFragment, JSONObject jsonObject){
        //宝贝nick
        String nick=jsonObject.optString("name");
        // Each field is applied only when non-empty, so a missing name or avatar leaves the view
        // showing what it had.
        if(!CommonUtils.isEmpty(nick)){
            keChengFragment.kechengbiaoBabyNick.setText(nick);
        }

        //头像
        String avatar=jsonObject.optString("avatar");
        if(!CommonUtils.isEmpty(avatar)){
            ImageLoader.getInstance().displayImage(avatar ,keChengFragment.kechengbiaoHeaderImage, MyApplication.imageOptions());
        }

        //获取生日
        String birthday=jsonObject.optString("birthday");
        birthday=birthday+"";
        String age="未知";
        boolean hasBirthday =!CommonUtils.isEmpty(birthday);
        if(hasBirthday){
            //获取生日成功
            //超过10位时去掉末尾3位
            if(birthday.length()>10){
                birthday= birthday.substring(0,birthday.length()-3);
            }
            age= CommonUtils.getInstance().getAge(birthday);
            Log.e("header","获得生日=="+birthday+"，年龄="+age);
        }
        //年级
        String grade=jsonObject.optString("grade");
        // The grade line is the age, then " -- ", then the grade or nothing. Without a birthday,
        // the age keeps its default text.
        keChengFragment.kechengbiaoBabyGrade.setText(age+" -- "+(!CommonUtils.isEmpty(grade)?grade:""));

        //性别
        String sex=jsonObject.optString("sex");
        if(!CommonUtils.isEmpty(sex)){
            keChengFragment.kechengbiaoSex.setVisibility(View.VISIBLE);
            // Only "1" and "2" pick an image. Any other non-empty value makes the view visible
            // with whatever image it already held.
            if(sex.equals("1")){
                //男
                keChengFragment.kechengbiaoSex.setImageResource(R.mipmap.sex_boy);
            }else if(sex.equals("2")){
                //女
                keChengFragment.kechengbiaoSex.setImageResource(R.mipmap.sex_gril);
            }
        }else{
            keChengFragment.kechengbiaoSex.setVisibility(View.GONE);
        }


        //根据宝贝id请求数据
        String babyid=jsonObject.optString("id");
        // A non-empty id becomes childId and triggers the set meal request for that child, handled
        // by CourseListCallback. Without an id, childId keeps its old value and no request is
        // sent.
        if(!CommonUtils.isEmpty(babyid)){
            keChengFragment.childId=babyid;
            String token=keChengFragment.token;
            String url=AppConfig.getInstance().childSetMealUrl+"childId="+babyid;
            Map<String,String> headers=new LinkedHashMap<>();
            headers.put("x-access-token",token);
            GetRequest params=new GetRequest(url,null,null,headers,0);
            RequestCall executor=new RequestCall(params);
            executor.execute(new CourseListCallback(keChengFragment));
        }
    }


    /**
     * 显示当前年月，并计算本月起止时间戳
     */
    public static void applyCurrentMonth(KeChengFragment keChengFragment){
        String curdate = CommonUtils.getInstance().currentDateTime();
        boolean hasDate = !CommonUtils.isEmpty(curdate);
        if(hasDate){
            // Expects a date and a time separated by a space, with the date joined by dashes. The
            // first dash-separated part is used as the year and the second as the month.
            String[] dateTimeParts = curdate.split(" ");
            if(dateTimeParts!=null){
                if(dateTimeParts.length>0){
                    String[] dateParts = dateTimeParts[0].split("-");
                    if(dateParts!=null){
                        if(dateParts.length>0){
                            String year = dateParts[0];
                            String month = dateParts[1];
                            keChengFragment.kechengbiaoDateListYearmoth.setText(year+"年"+month+"月");
                            // The range starts at midnight on day 1. The month text is reused
                            // exactly as returned in both bounds and in the header.
                            String startDate=dateParts[0]+"-"+dateParts[1]+"-1 00:00:00";
                            // The end bound is the last second of the month's last day, e.g.
                            // the 30th for a 30-day month.
                            String endDate=year+"-"+month+"-"+CommonUtils.getInstance().daysInMonth(Integer.valueOf(year),Integer.valueOf(month))+" 23:59:59";
                            String startDateTimestamp = CommonUtils.getInstance().dateToTimestamp(startDate);
                            if(!CommonUtils.isEmpty(startDateTimestamp)){
                                // Appending "000" multiplies the number text by 1000, e.g. "1500"
                                // becomes "1500000".
                                keChengFragment.courseBeginTime= startDateTimestamp+"000";
                            }
                            String endDateTimestamp = CommonUtils.getInstance().dateToTimestamp(endDate);
                            if(!CommonUtils.isEmpty(endDateTimestamp)){
                                keChengFragment.courseEndTime=endDateTimestamp+"000";
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 获取套餐对应的课程表
     */
    public void loadCourseTable(){
        // Logs the same URL that is built below.
        Log.e("kcb", new StringBuilder("获取课程表的接口==")
                .append(AppConfig.getInstance().courseTableUrl)
                .append( "currentPage=" )
                .append(currentPage)
                .append( "&pageSize=10&childId=" )
                .append(childId)
                .append("&courseBeginTime=")
                .append(courseBeginTime)
                .append("&courseEndTime=")
                .append(courseEndTime)
                .append("&setMealId=")
                .append(setMealId)
                .toString());
        // The query is courseTableUrl followed directly by currentPage, a fixed page size of 10,
        // childId, both month bounds and setMealId, concatenated without encoding. Empty fields go
        // out as empty values.
        OkHttpRequestBuilder<GetBuilder> builder=new GetBuilder();
        builder.addHeader("x-access-token",token);
        ((GetBuilder)builder).url(
                AppConfig.getInstance().courseTableUrl
                        + "currentPage="
                        + currentPage
                        + "&pageSize=10&childId="
                        + childId
                        + "&courseBeginTime="
                        + courseBeginTime
                        + "&courseEndTime="
                        + courseEndTime
                        + "&setMealId="
                        + setMealId);
        ((GetBuilder)builder).build().execute(new StringCallback() {
            @Override 
            public void onResponse(String response, int id) {
                String res=response;
                Log.e("kcb","获取课程表成功="+res);
                try {
                    JSONObject jsonObject=new JSONObject(res);
                    String code=jsonObject.optString("code");
                    if(!CommonUtils.isEmpty(code)&&code.equals("200")){
                        JSONObject data=jsonObject.optJSONObject("data");
                        // If data is missing from a 200 reply, the list and the empty view keep
                        // their current state.
                        if(data!=null){
                            JSONArray jsonArray=data.optJSONArray("records");
                            // Each non-empty reply replaces the adapter with one built from this
                            // page's records alone, so earlier pages are not kept. An empty or
                            // missing records array shows the empty view instead.
                            if(jsonArray!=null && jsonArray.length()>0){
                                kechengbiaoKong.setVisibility(View.GONE);
                                kechengbiaoAllMylist.setVisibility(View.VISIBLE);
                                MyKeChengBiaoAdapter adapter=new MyKeChengBiaoAdapter(KeChengFragment.this,jsonArray);
                                kechengbiaoAllMylist.setAdapter(adapter);
                            }else{
                                kechengbiaoKong.setVisibility(View.VISIBLE);
                                kechengbiaoAllMylist.setVisibility(View.GONE);
                            }
                        }

                    }else{
                        CommonUtils.showCenterToast(getActivity(),jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override 
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged, and the list keeps its state.
                Log.e("kcb","获取课程表失败"+e.getMessage());
            }
        });
    }

    /**
     * 绑定套餐信息并请求该套餐的课程表
     */
    public static  void bindSetMeal(KeChengFragment keChengFragment, JSONObject jsonObject){
        /**
         * （1）获取套餐名
         */
        String setMealName = jsonObject.optString("setMealName");
        boolean hasName = !CommonUtils.isEmpty(setMealName);
        // Shows "name-classTime" when classTime is present and the name alone otherwise. Without a
        // name, the title is left unchanged.
        if(hasName){
            String classTime=jsonObject.optString("classTime");
            if(!CommonUtils.isEmpty(classTime) ){
                keChengFragment.kechengbiaoAllName.setText(setMealName+"-"+classTime);
            }else{
                keChengFragment.kechengbiaoAllName.setText(setMealName);
            }
        }

        /**
         * （2）获取套餐id
         */
        String setMealId = jsonObject.optString("setMealId");
        Log.e("kcb","获取套餐id="+setMealId);
        boolean hasId = !CommonUtils.isEmpty(setMealId);
        if(hasId){
            keChengFragment.setMealId=setMealId;
            Log.e("kcb","获取套餐id="+keChengFragment.setMealId);
        }


        /**
         * （3）获取套餐下的课程表
         */
        keChengFragment.loadCourseTable();

    }


    @Override
    public void onResume() {
        super.onResume();
        token = AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().token);
        parentId = AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().userId);
        // 10 is the marker set just before LoginActivity is opened from the unlogged panel.
        // Resetting it before checkLogin makes the recheck run once per login trip.
        if (AppActivityManager.pendingLoginCode == 10) {
            //登录过后
            //1、清空登录前记录的fragmnet标记
            AppActivityManager.pendingLoginCode = 0;
            checkLogin();
        }
    }

    /**
     * AutoSize scales this screen by height, as isBaseOnWidth returns false, using the design size
     * returned here.
     */
    @Override
    public float getSizeInDp() {
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * 各种点击事件的处理
     * @param view
     */
    @OnClick({
            R.id.kechengbiao_baby,
            R.id.curriculum_select_baby_hide,
            R.id.curriculum_select_baby_add,
            R.id.kechengbiao_all,
            R.id.curriculum_select_kc_hide,
            R.id.kechengbiao_date_list,
            R.id.curriculum_select_kc_add,
            R.id.curriculum_unlogin_go,
            R.id.kong_kcb_gotohome
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kechengbiao_baby:
                /**
                 * (1)点击下拉选择宝贝
                 */
                curriculumSelectBaby.setVisibility(View.VISIBLE);

                // The footer stays hidden while a selector panel is open. hideBabySelect and
                // hideKcSelect show it again.
                mainActivity.mainFoot.setVisibility(View.GONE);
                break;
            case R.id.kechengbiao_all:
                /**
                 * （2）点击下拉选择套餐
                 */
                curriculumSelectKc.setVisibility(View.VISIBLE);

                mainActivity.mainFoot.setVisibility(View.GONE);
                break;
            case R.id.curriculum_select_baby_add:
                /**
                 * （3）添加宝贝
                 */
                /**
                 * （4）隐藏宝贝选择界面
                 */
                hideBabySelect();
                Intent i=new Intent(getActivity(), MyAddBabyActivity.class);
                startActivity(i);
                break;
            case R.id.curriculum_select_baby_hide:
                /**
                 * (5)隐藏宝贝选择界面
                 */
                hideBabySelect();
                break;
            case R.id.curriculum_select_kc_add:
                /**
                 * （6）切换到首页去添加套餐，并继续隐藏课程选择界面
                 */
                mainActivity.selectTab(11);
            case R.id.curriculum_select_kc_hide:
                /**
                 * （7）隐藏课程选择界面
                 */
                hideKcSelect();
                break;

            case R.id.kechengbiao_date_list:
                /**
                 * 日期选择
                 */
                long startdate=StatusBarUtils.parseDate("2009-01-01",false);
                long  enddate=System.currentTimeMillis();
                datePicker=new DatePicker(mainActivity,new MonthPickerListener(KeChengFragment.this),startdate,enddate);
                View kto = datePicker.headerView;
                if(kto!=null){
                    kto.setVisibility(View.GONE);
                }
                TextView datete=datePicker.titleView;
                if(datete!=null){
                    datete.setText("日期筛选");
                }
                datePicker.setCancelable(true);
                datePicker.setDayVisible(false);
                datePicker.setTimeVisible(false);
                datePicker.setScrollLoop(true);

                String currentDateTime = CommonUtils.getInstance().currentDateTime();
                // Preselects the date part of the current time, i.e. the text before the first
                // space.
                String currentDate = currentDateTime.split(" ")[0];
                datePicker.show(currentDate);
                break;
            case R.id.curriculum_unlogin_go:
                /**
                 * 处于未登录状态下，跳转到登录界面
                 */
                AppActivityManager.pendingLoginCode =10;
                Intent t=new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(t);
                break;
            case R.id.kong_kcb_gotohome:{
                /**
                 * 课程表为空时切换到首页
                 */
                if(mainActivity!=null){
                    mainActivity.selectTab(11);
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * 关闭宝贝选择界面
     */
    public final void hideBabySelect(){
        curriculumSelectBaby.setVisibility(View.GONE);

        mainActivity.mainFoot.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭课程选择界面
     */
    public final void hideKcSelect(){
        curriculumSelectKc.setVisibility(View.GONE);

        mainActivity.mainFoot.setVisibility(View.VISIBLE);
    }

    /**
     * Static route to hideKcSelect for callers that hold only a fragment reference.
     */
    public static void hideCourseSelect(KeChengFragment keChengFragment) {
        keChengFragment.hideKcSelect();
    }
}
