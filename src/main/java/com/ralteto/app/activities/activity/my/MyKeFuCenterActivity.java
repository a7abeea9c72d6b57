/*
 * Customer service screen: onCreate sends a GET to kefuCenterUrl, handled by KefuCenterCallback,
 * and attaches an adapter over the messages list. A reply reaches the screen as message code 11 on
 * messageHandler, carrying its text under "huifu". The handler appends it as a ListItem, refreshes
 * the adapter and scrolls to the end. scrollToBottom posts its scroll through the same handler, so
 * it runs on a later turn of the main loop.
 */
package com.ralteto.app.activities.activity.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.my.MyKeFuCenterItemAdapter;
import com.ralteto.app.activities.tools.MyExpandableListView;
import com.ralteto.app.activities.tools.MyListView;
import com.ruffian.library.widget.REditText;

import app.data.model.ListItem;
import app.listeners.AppConfig;
import app.listeners.statusbar.StatusBarUtils;
import app.ui.binding.KefuCenterCallback;

import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;

public class MyKeFuCenterActivity extends BaseActivity {
    @BindView(R.id.my_kefu_center_mylist)
    public MyListView myKefuCenterMylist;
    @BindView(R.id.my_kefu_center_edit)
    public REditText myKefuCenterEdit;
    @BindView(R.id.my_kefu_center_scroll)
    public ScrollView myKefuCenterScroll;
    @BindView(R.id.my_kefu_center_expandable)
    public MyExpandableListView myKefuCenterExpandable;
    /**
     * Shared with itemAdapter: add items here first, then call notifyDataSetChanged.
     */
    public ArrayList<ListItem> messages = new ArrayList<>();//消息内容
    public MyKeFuCenterItemAdapter itemAdapter;
    //消息机制：收到回复后添加到列表
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only code 11 is acted on; any other what value is ignored.
                case 11:
                    Bundle bundle = msg.getData();
                    String queryContent = bundle.getString("huifu");
                    ListItem msgItem = new ListItem();
                    msgItem.label = queryContent;
                    // Every reply added here gets total set to 1.
                    msgItem.total = 1;
                    messages.add(msgItem);
                    itemAdapter.notifyDataSetChanged();
                    //自动滚动到最低端
                    scrollToBottom();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_kefu_center);
        ButterKnife.bind(this);
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //修改颜色
            getWindow().setStatusBarColor(0x55000000);
        }
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("客服中心");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request starts before the adapter exists; replies are applied through
        // messageHandler, which cannot run them until onCreate returns.
        String huiyuanjiaoyiurl = AppConfig.getInstance().kefuCenterUrl;
        GetRequest requestParams = new GetRequest(huiyuanjiaoyiurl, null, null, null, 0);
        RequestCall mineexecutor = new RequestCall(requestParams);
        mineexecutor.execute(new KefuCenterCallback(this));

        itemAdapter = new MyKeFuCenterItemAdapter(this, messages);
        myKefuCenterMylist.setAdapter(itemAdapter);
    }


    //拿到最后一个下滑平滚到底部
    public void scrollToBottom() {
        // Posting defers the scroll until the current message, including the adapter notify, has
        // finished instead of scrolling inside handleMessage.
        messageHandler.post(new Runnable() {
            @Override
            public void run() {
                //滚动到最低端
                myKefuCenterScroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}
