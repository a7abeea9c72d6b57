/*
 * Lists the user's saved organisations in a pull-to-refresh list inside MySaveActivity.
 * onActivityCreated reads the user id and token, shows the empty-state panel, loads page 1 and
 * wires up the pull gestures. loadJiGouList shows a spinner and requests one page; on success it
 * appends the records to jiGouList, writes the total into the host's title and switches between
 * the list and the empty panel. currentPage and jiGouList are shared by the gesture handlers and
 * the response callback. refreshHandler ends the refresh animation two seconds after each pull.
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
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.save.MySaveJiGouAdapter;
import com.ralteto.app.activities.activity.my.MySaveActivity;

import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Save_JiGou extends Fragment implements CustomAdapt {
    @BindView(R.id.save_jigou_list)
    public PullToRefreshListView saveJigouList;
    /**
     * Empty-state panel, shown before the first reply and whenever a reply leaves jiGouList empty.
     */
    @BindView(R.id.save_jigou_kong)
    public LinearLayout saveJigouKong;
    @BindView(R.id.kong_dingdan_image)
    public ImageView kongDingdanImage;
    @BindView(R.id.kong_dingdan_title)
    public TextView kongDingdanTitle;
    @BindView(R.id.kong_dingdan_tishi)
    public TextView kongDingdanTishi;
    /**
     * Host activity, cast in onActivityCreated; the response handler writes the organisation count
     * into its mySaveJigouTitle.
     */
    public MySaveActivity activity;
    /**
     * Accumulates rows across pages; only a pull-down clears it, because each reply appends.
     */
    public ArrayList<JSONObject> jiGouList = new ArrayList<>();
    public MySaveJiGouAdapter jiGouAdapter;
    public String userId;
    public String accessToken;

    /**
     * Returning false tells AutoSize to scale this fragment by screen height rather than width.
     */
    @Override
    public boolean isBaseOnWidth()
    {
        return false;
    }
    /**
     * Design height in dp that AutoSize scales against, taken from CommonUtils for the host
     * activity.
     */
    @Override
    public float getSizeInDp()
    {
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }

    public Fragment_Save_JiGou() {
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
        View view = inflater.inflate(R.layout.fragment_save_jigou, container, false);
        ButterKnife.bind(this, view);
        // Fills the empty-state panel's image and two captions for the organisation tab.
        kongDingdanImage.setImageResource(R.mipmap.kong_jigou);

        kongDingdanTitle.setText("没有收藏的你去哪里找回忆");

        kongDingdanTishi.setText("海量好机构等你来发掘");


        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Sets the flag the Fragment base class checks after this callback, instead of calling
        // super.
        mCalled = true;
        // The host must be MySaveActivity; any other activity throws ClassCastException here.
        activity = (MySaveActivity) getActivity();

          // Read once here and reused by every page request: userId goes into the query and
          // accessToken into the x-access-token header.
          userId = AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().userId);
          accessToken = AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().token);

        //先隐藏数据列表，显示空页面
        saveJigouList.setVisibility(View.GONE);
        saveJigouKong.setVisibility(View.VISIBLE);
        loadJiGouList();

        //上拉加载和下拉刷新事件处理
        saveJigouList.setMode(PullToRefreshBase.Mode.BOTH);
        // Mode BOTH enables both gestures; the listener's two methods share currentPage and
        // jiGouList with the response callback.
        saveJigouList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // 从第一页重新加载
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                CommonUtils.getInstance().setupListRefreshLabels(saveJigouList);
                // The list and adapter are emptied first because the response only appends;
                // without this, a refresh would show page 1 twice.
                jiGouList.clear();
                if (jiGouAdapter != null) {
                    jiGouAdapter.notifyDataSetChanged();
                }
                currentPage = 1;
                loadJiGouList();
                // Ends the refresh animation after a fixed two seconds, however long the request
                // takes.
                refreshHandler.sendEmptyMessageDelayed(1, 2000);
            }

            // 加载下一页
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                CommonUtils.getInstance().setupListRefreshLabels(saveJigouList);
                // The page is advanced before the request and steps back if the request fails.
                currentPage++;
                // Example: with pages 1 and 2 shown, a pull-up asks for page 3; a failure drops
                // currentPage back to 2, so the next pull asks for 3 again.
                loadJiGouList();
                refreshHandler.sendEmptyMessageDelayed(1, 2000);
            }
        });
    }

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the fragment; message 1 stops the list's refresh indicator.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                saveJigouList.onRefreshComplete();//结束刷新
            }
        }
    };
    /**
     * Next page to request, starting at 1. A pull-down resets it, a pull-up increments it, and a
     * failed request steps it back, never below 1.
     */
    public int currentPage = 1;

    /**
     * Spinner from the latest loadJiGouList call; each call replaces this reference.
     */
    public KProgressHUD loadingDialog;

    /**
     * Shows a cancelable spinner, then requests page currentPage of the saved organisations for
     * userId. The callback dismisses the spinner on either outcome and appends rows rather than
     * replacing them.
     */
    public final void loadJiGouList() {
        Log.e("save", "获取userid=" + userId);
        FragmentActivity hostActivity = getActivity();
        // 设置SPIN_INDETERMINATE类型来显示菊花形状的加载提示框
        KProgressHUD dialog = new KProgressHUD(hostActivity);
        loadingDialog = dialog;
        dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        // 设置加载提示的提示信息
        dialog.setLabel("数据加载中…");
        // 设置该提示框是否可取消
        dialog.mProgressDialog.setCancelable(true);
        // 显示出加载提示框
        dialog.show();
        // Page size is fixed at 10, so page n covers rows 10(n-1)+1 to 10n; the query is appended
        // straight onto collectOrgUrl.
        GetBuilder request = new GetBuilder();
        request.addHeader("x-access-token", accessToken);
        request.url = AppConfig.getInstance().collectOrgUrl + "currentPage=" + currentPage + "&pageSize=10&accountId=" + userId;
        request.build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(okhttp3.Call call, Exception e, int id) {
                                 Log.e("savejigou", "获得收藏机构的列表失败");
                                 if (loadingDialog != null) {
                                     loadingDialog.dismiss();
                                 }
                                 // Undoes the pull-up increment so the failed page is requested
                                 // again; page 1 is left as it is.
                                 if (currentPage > 1) {
                                     currentPage--;
                                 }
                             }

                             @Override
                             public void onResponse(String res, int id) {
                                 Log.e("savejigou", "获得收藏机构的列表成=" + res);
                                 if (loadingDialog != null) {
                                     loadingDialog.dismiss();
                                 }

                                 try {
                                     JSONObject jsonObject = new JSONObject(res);
                                     // getString throws JSONException when code is missing; the
                                     // catch below logs it, and neither the list nor the title
                                     // changes.
                                     String code = jsonObject.getString("code");
                                     if (code != null && code.equals("200")) {
                                         JSONObject data = jsonObject.getJSONObject("data");
                                         if (data != null) {
                                             // When total is absent or empty, the title reads
                                             // 机构(0).
                                             String total = data.optString("total");
                                             if (!CommonUtils.isEmpty(total)) {
                                                 activity.mySaveJigouTitle.setText("机构(" + total + ")");
                                             } else {
                                                 activity.mySaveJigouTitle.setText("机构(0)");
                                             }
                                             JSONArray jsonArray = data.getJSONArray("records");
                                             if (jsonArray != null && jsonArray.length() > 0) {
                                                 for (int i = 0; i < jsonArray.length(); i++) {
                                                     // Each record must be a JSON object; any other
                                                     // element type fails this cast with
                                                     // ClassCastException, which the JSONException catch
                                                     // does not cover.
                                                     JSONObject item = (JSONObject) jsonArray.opt(i);
                                                     if (item != null) {
                                                         jiGouList.add(item);
                                                     }
                                                 }
                                             }
                                             if (jiGouList != null && jiGouList.size() > 0) {
                                                 saveJigouKong.setVisibility(View.GONE);
                                                 saveJigouList.setVisibility(View.VISIBLE);
                                                 // A new adapter over the whole accumulated list is
                                                 // installed on every successful reply, so the view
                                                 // shows all pages loaded so far.
                                                 jiGouAdapter = new MySaveJiGouAdapter(Fragment_Save_JiGou.this.getActivity(), jiGouList);
                                                 saveJigouList.setAdapter(jiGouAdapter);
                                             } else {
                                                 saveJigouKong.setVisibility(View.VISIBLE);
                                                 saveJigouList.setVisibility(View.GONE);
                                             }
                                         }
                                     } else {
                                         // Non-200 replies show the server's message field as a
                                         // toast; a missing message throws and lands in the catch.
                                         CommonUtils.showCenterToast(activity, jsonObject.getString("message"));
                                     }
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                 }
                             }
                         }


                );
    }

    private static final String ARG_PARAM1 = "param1";


}
