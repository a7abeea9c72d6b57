/*
 * Shows a paged knowledge list in a pull-to-refresh ListView. Each request asks for ten records of
 * page `page` and appends them to knowledgeList. After each successful page, a new ZhiShiKuAdapter
 * over the whole list replaces the old one. Pulling up moves to the next page. Pulling down resets
 * to page 1 and empties the list first. The refresh indicator does not wait for the response: it
 * ends when the handler gets message 1, two seconds after each pull. A failed request steps the
 * page back so the next pull-up asks for it again.
 */
package com.ralteto.app.activities.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.ZhiShiKuAdapter;

import app.curriculum.binding.CommunityItemClickListener;
import app.listeners.AppConfig;
import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityFragment extends Fragment implements CustomAdapt {

    @BindView(R.id.zhishiku_listview)
    public PullToRefreshListView zhishikuListview;
    public ZhiShiKuAdapter knowledgeAdapter;

    /**
     * Collects records across all loaded pages. Only a pull-down clears it.
     */
    public ArrayList<JSONObject> knowledgeList = new ArrayList<>();
    /**
     * A 1-based page number. It is raised before the request and lowered again if the request
     * fails.
     */
    public int page = 1; //zsk页数
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment. Message
     * 1 ends the list's refresh state.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    zhishikuListview.onRefreshComplete();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Sets the flag that Fragment checks after this callback. Without it, Fragment throws
        // SuperNotCalledException.
        super.mCalled = true;
        // The first page is requested before the mode and the pull listener are set.
        loadKnowledgeList();
        // BOTH turns on pull-down and pull-up, which go to the two callbacks below.
        zhishikuListview.setMode(PullToRefreshBase.Mode.BOTH);
        zhishikuListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // load the next page
                CommonUtils.getInstance().setupListRefreshLabels(zhishikuListview);
                page++;
                loadKnowledgeList();
                // The refresh ends after 2000 ms whether or not the response has arrived.
                handler.sendEmptyMessageDelayed(1, 2000);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // reload from the first page
                CommonUtils.getInstance().setupListRefreshLabels(zhishikuListview);
                page = 1;
                // The list is emptied and redrawn before the request, so rows show as empty until
                // page 1 arrives.
                knowledgeList.clear();
                if (knowledgeAdapter != null) {
                    knowledgeAdapter.notifyDataSetChanged();
                }
                loadKnowledgeList();
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.mArguments;
        if (arguments != null){
            arguments.getString("communit");
        }
    }
    /**
     * 获取知识库list
     */
    public final void loadKnowledgeList() {
        // The base URL is joined directly to the query, so it must already end with its '?' or
        // '&'. Example: on page 3 the URL is the base followed by "currentPage=3&pageSize=10".
        String url = AppConfig.getInstance().knowledgeListUrl + "currentPage=" + page + "&pageSize=10";

        GetRequest params = new GetRequest(url, null, null, null, 0);
        new RequestCall(params).execute(new ItemHandler(this) {
            @Override
            public void onResponse(String response, int resultCode) {
                Log.e("zhishiku", "知识库获取成功" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    // optString returns an empty string, not null, when "code" is missing. A
                    // missing code therefore goes to the toast branch.
                    if (code != null && code.equals("200")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            JSONArray jsonArray = data.optJSONArray("records");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                // Records are appended to the list, so pulling up on a page with
                                // nothing new adds nothing.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                                    knowledgeList.add(jsonObject1);
                                }
                            }
                            if (knowledgeList != null && knowledgeList.size() > 0) {
                                //知识库列表
                                knowledgeAdapter = new ZhiShiKuAdapter(getActivity(), knowledgeList);
                                zhishikuListview.setAdapter(knowledgeAdapter);
                                // Here this is the ItemHandler subclass, not the fragment. The
                                // listener can reach the fragment through its fragment field.
                                zhishikuListview.setOnItemClickListener(new CommunityItemClickListener(this));
                            }
                        }
                    } else {
                        // Any code other than "200" shows the server's "message" as a toast and
                        // leaves the list unchanged.
                        CommonUtils.showCenterToast(getActivity(), jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception exception, int resultCode) {
                Log.e("zhishiku", "知识库获取失败");
                // Example: a failed request for page 3 sets page to 2, so the next pull-up asks
                // for page 3 again. Page 1 is never lowered below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * The list request's callback. The row click listener reaches the fragment through it.
     */
    public abstract static class ItemHandler extends StringCallback {
        /**
         * Fixed at construction and never reassigned, so every callback made by this handler
         * refers to the same fragment.
         */
        public final CommunityFragment fragment;

        public ItemHandler(CommunityFragment fragment) {
            this.fragment = fragment;
        }
    }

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
