/*
 * Lists the user's saved courses in a pull-to-refresh list inside MySaveActivity.
 * onActivityCreated reads the access token, loads page 1 and attaches the pull handlers, which
 * adjust currentPage and call loadKeChengList again. Each reply appends its records to
 * keChengList, clearing it first for page 1, writes the total into the host's course title and
 * toggles between the list and the empty panel. refreshHandler stops the refresh animation two
 * seconds after a pull.
 */
package com.ralteto.app.activities.activity.fragment.my_save;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.save.MySaveKeChengAdapter;
import com.ralteto.app.activities.activity.my.MySaveActivity;

import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Save_KeCheng extends Fragment implements CustomAdapt {
    @BindView(R.id.save_kecheng_list)
    public PullToRefreshListView saveKechengList;
    @BindView(R.id.kong_dingdan_image)
    public ImageView kongDingdanImage;
    @BindView(R.id.kong_dingdan_title)
    public TextView kongDingdanTitle;
    @BindView(R.id.kong_dingdan_tishi)
    public TextView kongDingdanTishi;
    /**
     * Empty-state panel, shown when a reply leaves keChengList empty.
     */
    @BindView(R.id.save_kecheng_kong)
    public LinearLayout saveKechengKong;
    /**
     * Host cast in onActivityCreated; replies write the course total into its mySaveKechengTitle.
     */
    public MySaveActivity activity;
    public String accessToken;
    /**
     * No-argument Handler, bound to the looper of the thread that constructs the fragment; message
     * 1 ends the pull-to-refresh animation.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                saveKechengList.onRefreshComplete();//结束刷新
            }
        }
    };
    /**
     * Page to request next: reset to 1 on pull-down, raised on pull-up and lowered again on
     * failure, never below 1.
     */
    public int currentPage = 1;

    /**
     * Rows from every page loaded since the last page-1 reply.
     */
    public ArrayList<JSONObject> keChengList = new ArrayList<>();
    public MySaveKeChengAdapter keChengAdapter;

    /**
     * Returning false makes AutoSize scale this fragment by height; getSizeInDp gives the design
     * height from CommonUtils.
     */
    @Override
    public boolean isBaseOnWidth()
    {
        return false;
    }
    @Override
    public float getSizeInDp()
    {
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }
    public Fragment_Save_KeCheng() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.mArguments;
        if (arguments != null) {
            arguments.getString(ARG_PARAM1);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_save_kecheng, container, false);
        ButterKnife.bind(this, view);
        // Fills the shared empty-state views with this tab's image and captions.
        kongDingdanImage.setImageResource(R.mipmap.kong_jigou);

        kongDingdanTitle.setText("没有收藏的你去哪里找回忆");

        kongDingdanTishi.setText("快去挑选宝贝喜欢的课程收藏吧");

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Satisfies the Fragment base class's check that this callback was handled, in place of a
        // super call.
        mCalled = true;
        // Throws ClassCastException unless the host is MySaveActivity.
        activity = (MySaveActivity) getActivity();
        AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().userId);
        // The token is sent in the x-access-token header on every page request.
        accessToken = AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().token);


        //获取课程数据列表
        loadKeChengList();

        //上拉加载和下拉刷新事件处理
        saveKechengList.setMode(PullToRefreshBase.Mode.BOTH);
        saveKechengList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // 从第一页重新加载
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                CommonUtils.getInstance().setupListRefreshLabels(saveKechengList);
                currentPage = 1;
                // The response handler clears the list when page 1 arrives, since it otherwise
                // only appends.
                loadKeChengList();
                // Stops the animation two seconds after the pull, whether or not the reply has
                // arrived.
                refreshHandler.sendEmptyMessageDelayed(1, 2000);
            }

            // 加载下一页
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                CommonUtils.getInstance().setupListRefreshLabels(saveKechengList);
                // The page is advanced before the request and steps back on failure.
                currentPage++;
                // Example: after pages 1 and 2, this asks for page 3; if that request fails,
                // currentPage returns to 2.
                loadKeChengList();
                refreshHandler.sendEmptyMessageDelayed(1, 2000);
            }
        });
    }

    /**
     * Fetches page currentPage with 10 rows per page and appends the records to keChengList. A
     * failure is logged and steps the page back.
     */
    public final void loadKeChengList() {
        GetBuilder request = new GetBuilder();
        request.addHeader("x-access-token", accessToken);
        // Ten rows per page, appended straight onto collectCourseUrl; page 2, for example, sends
        // currentPage=2&pageSize=10.
        request.url = AppConfig.getInstance().collectCourseUrl + "currentPage=" + currentPage + "&pageSize=10";
        request.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Log.e("save", "收藏课程列表失败=" + e.getMessage());
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String res = response;
                        Log.e("save", "收藏课程列表成功=" + res);
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            // optString and optJSONObject return defaults instead of throwing, so
                            // a missing field never throws; the catch sees only text that does not
                            // parse as a JSON object.
                            String code = jsonObject.optString("code");
                            if (!CommonUtils.isEmpty(code) && code.equals("200")) {

                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    // Clearing here, after the reply arrives, keeps the old rows
                                    // visible until page 1 comes back, and a failed refresh leaves
                                    // them in place.
                                    if (currentPage == 1) {
                                        keChengList.clear();
                                    }
                                    String total = data.optString("total");
                                    // An absent or empty total shows as 课程(0).
                                    if (!CommonUtils.isEmpty(total)) {
                                        activity.mySaveKechengTitle.setText("课程(" + total + ")");
                                    } else {
                                        activity.mySaveKechengTitle.setText("课程(0)");
                                    }
                                    JSONArray jsonArray = data.optJSONArray("records");
                                    Log.e("save", "jsonArray=" + jsonArray);
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            // Each record must be a JSON object for this cast to
                                            // succeed.
                                            JSONObject item = (JSONObject) jsonArray.opt(i);
                                            keChengList.add(item);
                                        }
                                    }
                                    if (keChengList != null && keChengList.size() > 0) {
                                        Log.e("save", "all_list=" + keChengList);
                                        saveKechengKong.setVisibility(View.GONE);
                                        saveKechengList.setVisibility(View.VISIBLE);
                                        // A fresh adapter over all accumulated rows replaces the
                                        // previous one on each successful reply.
                                        keChengAdapter = new MySaveKeChengAdapter(Fragment_Save_KeCheng.this.getActivity(), keChengList);
                                        saveKechengList.setAdapter(keChengAdapter);
                                    } else {
                                        saveKechengKong.setVisibility(View.VISIBLE);
                                        saveKechengList.setVisibility(View.GONE);
                                    }
                                }

                            } else {
                                // Non-200 codes show the reply's message as a centred toast, and
                                // the list is left unchanged.
                                CommonUtils.showCenterToast(Fragment_Save_KeCheng.this.getActivity(),
                                        jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    private static final String ARG_PARAM1 = "param1";

}
