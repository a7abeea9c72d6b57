/*
 * Shows a pull-to-refresh list of one institution's courses, fetched from a course-list endpoint
 * ten records per page. onCreate reads the institution id and coordinates from the intent and
 * loads page 1 only when an id is present. It then sets pull-down to reset to page 1 and pull-up
 * to advance the page. loadCourses builds the URL from the shared fields courseId, latitude,
 * longitude and currentPage, then hands the response to InstitutionCourseCallback together with a
 * spinner dialog. The refresh indicator is closed separately by refreshHandler two seconds after
 * each pull.
 */
package com.ralteto.app.activities.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.HomeKeChengAdapter;

import app.listeners.AppConfig;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import app.ui.informetion.InstitutionCourseCallback;

import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import org.json.JSONObject;

public class KeChengAllActivity  extends BaseActivity  {

	@BindView(R.id.kecheng_all_listview)
	public PullToRefreshListView kechengAllListview;

	/**
	 * Course records backing the list; pull-down empties it before page 1 is requested again.
	 */
	public ArrayList<JSONObject> courses=new ArrayList<>();
	public HomeKeChengAdapter adapter;

	public String courseId,latitude,longitude;
	/**
	 * One-based page number sent as currentPage; each pull-up adds 1 before requesting, so the
	 * second pull-up after opening asks for page 3.
	 */
	public int currentPage =1;

	/**
	 * Ends the pull-to-refresh animation when a message with what == 1 arrives; both pull handlers
	 * post that message on a fixed 2000 ms delay, whether or not the request has returned by then.
	 */
	public Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==1){
				kechengAllListview.onRefreshComplete();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kecheng_all);
		ButterKnife.bind(this);
		StatusBarUtils.setRootViewFitsSystemWindows(this, true);
		StatusBarUtils.setTranslucentStatus(this);
		if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
			getWindow().setStatusBarColor(0x55000000);
		}
		setHeaderState(200);
		header_moddle_title.setText("全部课程");
		View.OnClickListener onClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		};
		header_left_image.setOnClickListener(onClick);

		// All three extras are read before loadCourses runs because the URL embeds them; string
		// concatenation turns a missing lat or lng into the text "null".
		courseId =getIntent().getStringExtra("id");
		latitude =getIntent().getStringExtra("lat");
		longitude =getIntent().getStringExtra("lng");
		// The "id" extra is the institution's id; without it nothing loads.
		if(!CommonUtils.isEmpty(courseId)){

			loadCourses();

		}

		// BOTH enables pulling from the top and from the bottom, which reach onPullDownToRefresh
		// and onPullUpToRefresh respectively.
		kechengAllListview.setMode(PullToRefreshBase.Mode.BOTH);
		kechengAllListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				CommonUtils.getInstance().setupListRefreshLabels(kechengAllListview);

				currentPage+=1;
				loadCourses();
				refreshHandler.sendEmptyMessageDelayed(1, 2000);
			}

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				CommonUtils.getInstance().setupListRefreshLabels(kechengAllListview);

				currentPage=1;
				// The list is emptied and the adapter notified before the new request, so rows
				// from later pages are not shown while page 1 loads; the null check covers the
				// case where no adapter has been set yet.
				courses.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				loadCourses();
				refreshHandler.sendEmptyMessageDelayed(1, 2000);
			}
		});

	}


	public final void loadCourses(){

		// A new cancelable spinner is created for every request and passed to the callback
		// together with this activity.
		final KProgressHUD loadingDialog = new KProgressHUD(this);
		loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
		loadingDialog.setLabel("加载数据中…");
		loadingDialog.mProgressDialog.setCancelable(true);
		loadingDialog.show();
		// Page size 10 and status are fixed. businessId is the institution from the "id" extra.
		String url = AppConfig.getInstance().courseListUrl+"businessId="+courseId+"&currentPage="+currentPage +"&pageSize=10&status=3&lat="+latitude+"&lng="+longitude;
		GetRequest params = new GetRequest(url, null, null,null, 0);
		new RequestCall(params).execute(new InstitutionCourseCallback(this, loadingDialog));

	}

}
