/*
 * Shows the user's saved knowledge-base items in a pull-to-refresh list, with an empty-state panel
 * until a response yields records. onCreateView binds the views, sets the empty-state texts, reads
 * the token and hides the list. onActivityCreated loads page 1 and wires both pull gestures:
 * pull-down resets to page 1 and clears records, pull-up moves to the next page, and each then
 * reloads. loadKnowledgeList fetches one page of 10 with the token header, appends its records to
 * the shared list, rebuilds the adapter and writes the total into the hosting MySaveActivity's
 * title. A delayed handler message ends each refresh animation.
 */
package com.ralteto.app.activities.activity.fragment.my_save;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.save.MySaveZhiShiKuAdater;
import com.ralteto.app.activities.activity.my.MySaveActivity;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import app.listeners.CommonUtils;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.ui.save.ZhiShiKuItemClickListener;
import util.log.LogUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Save_ZhiShiKu extends Fragment implements CustomAdapt {

    @BindView(R.id.save_zhishiku_listview)
    public PullToRefreshListView saveZhishikuListview;

    @BindView(R.id.save_zhishiku_kong)
    public LinearLayout saveZhishikuKong;
    @BindView(R.id.kong_dingdan_title)
    public TextView kongDingdanTitle;
    @BindView(R.id.kong_dingdan_tishi)
    public TextView kongDingdanTishi;
    @BindView(R.id.kong_dingdan_gotohome)
    public TextView kongDingdanGotohome;

    public MySaveActivity activity;
    public int currentPage = 1;

    public Fragment_Save_ZhiShiKu() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.mArguments != null) {
            String master = mArguments.getString("param1");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_save__zhishiku, container, false);
        ButterKnife.bind(this, view);
        // The cast requires getActivity() to be a MySaveActivity, because the response handler writes the
        // item count into that activity's title.
        activity = (MySaveActivity) getActivity();
        kongDingdanTitle.setText("没有收藏的你去哪里找回忆");
        kongDingdanTishi.setText("海量好机构等你来发掘");
        kongDingdanGotohome.setText("去知识库看看");
        // The token is read once, at view creation, and every later request sends this same value.
        token = AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().token);

        // The list starts hidden behind the empty panel; only a response that leaves records
        // non-empty swaps the two.
        saveZhishikuListview.setVisibility(View.GONE);
        saveZhishikuKong.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs with currentPage 1, before the refresh mode and listener are set.
        loadKnowledgeList();
        saveZhishikuListview.setMode(PullToRefreshBase.Mode.BOTH);
        saveZhishikuListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // UI更新
                CommonUtils.getInstance().setupListRefreshLabels(saveZhishikuListview);
                // The page advances before the request, and onError steps it back. For example, if
                // page 2 fails, currentPage returns to 1, so the next pull-up asks for page 2
                // again.
                currentPage++;
                loadKnowledgeList();
                // The refresh animation ends on a timer: message 1 after 2000 ms calls
                // onRefreshComplete whether or not the request has finished.
                handler.sendEmptyMessageDelayed(1, 2000);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // UI更新
                CommonUtils.getInstance().setupListRefreshLabels(saveZhishikuListview);
                currentPage = 1;
                // Records are cleared before reloading so that page 1 replaces the list rather
                // than being appended to it. Notifying the existing adapter shows the emptied list
                // meanwhile; the adapter is null until a response first yields records.
                records.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadKnowledgeList();
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        });
    }

    /**
     * This Handler has no Looper argument, so it uses the looper of the thread that constructs the
     * fragment. Only message 1 is acted on.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                saveZhishikuListview.onRefreshComplete();
            }
        }
    };


    /**
     * Holds the most recently shown HUD. Each load replaces it, so if requests overlap, either
     * callback dismisses only the latest one.
     */
    public KProgressHUD progressDialog;
    public String token;
    /**
     * Accumulates records across pages and is shared with the adapter. Only a pull-down clears it.
     */
    public ArrayList<JSONObject> records = new ArrayList<JSONObject>();

    public final void loadKnowledgeList() {
        KProgressHUD hud = new KProgressHUD(getActivity());
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setLabel("数据加载中…");
        // A cancelable HUD can be closed with the back key; nothing here links that to the
        // request, which keeps running.
        hud.mProgressDialog.setCancelable(true);
        hud.show();
        progressDialog = hud;
        GetBuilder getBuilder = new GetBuilder();
        getBuilder.addHeader("x-access-token", token);
        // For example, with currentPage 3 the URL ends "pageSize=10&currentPage=3".
        // saveKnowledgeUrl must already end with a query separator.
        getBuilder.url = AppConfig.getInstance().saveKnowledgeUrl + "pageSize=10&currentPage=" + currentPage;
        getBuilder.build().execute(new ListHandler() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                Log.e("save", "知识库列表失败");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The step back never takes the page below 1.
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onResponse(String loginRes, int id) {
                LogUtils.log("知识库列表成功", loginRes, "save");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                try {
                    JSONObject base_json = new JSONObject(loginRes);
                    // getString throws JSONException when "code" is missing, which lands in the
                    // catch below. A numeric 200 also matches, because getString turns numbers
                    // into text.
                    String code = base_json.getString("code");
                    if (code != null && code.equals("200")) {
                        JSONObject data = base_json.optJSONObject("data");
                        if (data != null) {
                            // The total is used as text. For example, a total of 7 gives "知识库(7)",
                            // while an empty or missing total gives "知识库(0)".
                            String total = data.optString("total");
                            if (!CommonUtils.isEmpty(total)) {
                                activity.mySaveZhishikuTitle.setText("知识库(" + total + ")");
                            } else {
                                activity.mySaveZhishikuTitle.setText("知识库(0)");
                            }
                            if (data.optJSONArray("records") != null && data.optJSONArray("records").length() > 0) {
                                JSONArray array = data.optJSONArray("records");
                                // Items are appended in array order after those from earlier
                                // pages.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = (JSONObject) array.opt(i);
                                    records.add(object);
                                }
                            }
                            if (records != null && records.size() > 0) {
                                // A new adapter is built over the whole shared list on each
                                // response that leaves it non-empty, so earlier pages stay
                                // visible.
                                adapter = new MySaveZhiShiKuAdater(getActivity(), records);
                                saveZhishikuListview.setAdapter(adapter);
                                saveZhishikuListview.setOnItemClickListener(new ZhiShiKuItemClickListener(this));
                                saveZhishikuListview.setVisibility(View.VISIBLE);
                                saveZhishikuKong.setVisibility(View.GONE);
                            }

                        }

                    } else {
                        // For a non-200 code, the server's message is shown and the records are
                        // left as they were.
                        CommonUtils.showCenterToast(getActivity(), base_json.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public float getSizeInDp() {
        // The design size in dp comes from the hosting activity's screen. Because isBaseOnWidth
        // returns false, AutoSize applies it along the height.
        return CommonUtils.getInstance().getScreenThirdHeight(activity);
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Null until a response first yields records, which is why the pull-down checks it before
     * notifying.
     */
    public MySaveZhiShiKuAdater adapter;

    /** The list response handler; the row click listener reaches the fragment through it. */
    public abstract class ListHandler extends StringCallback {
        /**
         * Captures the enclosing fragment so that code holding only the callback can reach it.
         */
        public final Fragment_Save_ZhiShiKu zhiShiKuFragment = Fragment_Save_ZhiShiKu.this;
    }


}
