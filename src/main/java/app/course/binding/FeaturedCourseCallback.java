/*
 * Turns a course reply for the featured-course fragment into list rows. With code "200", each
 * object in data.records is appended to the fragment's courseList, and a new adapter over that
 * list is set on the list view. Any other code shows the reply's message as a toast, while request
 * errors are only logged.
 */
package app.course.binding;

import com.ralteto.app.activities.activity.adapter.XuekeFuDaoAllAdapter;
import com.ralteto.app.activities.activity.fragment.home.Fragment_KeCheng_JingXuan;

import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class FeaturedCourseCallback extends StringCallback {
	public final Fragment_KeCheng_JingXuan featuredFragment;

	@Override
	public void onError(Call call, Exception e, int i) {
		LogUtils.logError(e, LogUtils.prefix("获取兴趣教育类别课程失败="), "getCode");
	}

	@Override
	public void onResponse(String str, int i) {
		LogUtils.log("获取兴趣教育类别课程成功=", str, "getCode");

		try {
			// Malformed JSON throws here and lands in the catch, which only prints the trace.
			JSONObject kechengObject = new JSONObject(str);
			String kechengcode = kechengObject.optString("code");
			if (kechengcode != null && kechengcode.equals("200")) {
				JSONObject dataObject = kechengObject.optJSONObject("data");
				if (dataObject != null) {
					JSONArray recordsArray = dataObject.optJSONArray("records");
					if (recordsArray != null && recordsArray.length() > 0) {
						for (int i2 = 0; i2 < recordsArray.length(); i2++) {
							JSONObject recordObject = (JSONObject) recordsArray.opt(i2);
							if (recordObject != null) {
								// Records are appended rather than replaced, so a second
								// successful reply adds to the rows already held.
								this.featuredFragment.courseList.add(recordObject);
							}
						}
					}
					// This check runs even when the reply added nothing; an empty list leaves the
					// view's adapter unchanged.
					List list = this.featuredFragment.courseList;
					if (list != null && list.size() > 0) {
						// This passes 1, as the cloud callback does, while the experience callback
						// passes 2.
						this.featuredFragment.adapter = new XuekeFuDaoAllAdapter(this.featuredFragment.getActivity(), this.featuredFragment.courseList, 1);
						this.featuredFragment.homeKechengJingxuanMylist.setAdapter(this.featuredFragment.adapter);
					}
				}
			} else {
				CommonUtils.showCenterToast(this.featuredFragment.getActivity(), kechengObject.optString("message"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public FeaturedCourseCallback(Fragment_KeCheng_JingXuan fragment) {
		this.featuredFragment = fragment;
	}
}
