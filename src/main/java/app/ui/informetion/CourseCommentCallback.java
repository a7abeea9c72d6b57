/*
 * Fills the course detail page's review preview from the review-list response. On a "200" code it
 * sets the total count on the "more" label, appends every object in data.records to the activity's
 * comments list and then shows the first stored comment's avatar, nickname, date, text and score.
 * The first comment's image URL, name and content are also kept on the activity in helper,
 * extraText and subtitle. Other codes show the server's message; parse errors and network failures
 * are only logged.
 */
package app.ui.informetion;

import android.util.Log;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.share.media.ImageData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseCommentCallback extends StringCallback {
    public final KeChengInformetionActivity activity;

    @Override
    public void onResponse(String str, int apiId) {
        LogUtils.log("获取评价成功=", str, "infor");
        try {
            JSONObject json = new JSONObject(str);
            String code = json.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                JSONObject data = json.optJSONObject("data");
                String total = data.optString("total");
                if (!CommonUtils.isEmpty(total)) {
                    // For example, a total of "12" shows "查看12条评论".
                    activity.kechengInformetionPingjiaMore.setText("查看" + total + "条评论");
                }
                JSONArray records = data.optJSONArray("records");
                if (records != null && records.length() > 0) {
                    for (int i = 0; i < records.length(); i++) {
                        JSONObject record = (JSONObject) records.opt(i);
                        if (record != null) {
                            // Records are appended without clearing the list, so the preview
                            // always comes from index 0 of everything loaded so far.
                            activity.comments.add(record);
                        }
                    }
                }
                if (activity.comments != null && activity.comments.size() > 0) {
                    JSONObject obj = activity.comments.get(0);
                    if (obj != null) {
                        String imageUrl = obj.optString("imageUrl");
                        if (!CommonUtils.isEmpty(imageUrl)) {
                            // The avatar loads asynchronously through the shared ImageLoader, with
                            // the app-wide display options.
                            ImageLoader.getInstance().displayImage(imageUrl, activity.kechengInformetionPingjiaHeader,
                                    MyApplication.imageOptions());
                            activity.helper = new ImageData(activity, imageUrl);
                        }
                        String name = obj.optString("name");
                        if (!CommonUtils.isEmpty(name)) {
                            activity.kechengInformetionPingjiaNick.setText(name);
                            activity.extraText = name;
                        }
                        String time = obj.optString("createTime");
                        Log.e("infor", "获取createTime=" + time);
                        if (!CommonUtils.isEmpty(time)) {
                            String newTime = CommonUtils.getInstance().timestampToDate(time);
                            Log.e("infor", "获取time=" + newTime);
                            if (!CommonUtils.isEmpty(newTime)) {
                                String time2 = newTime;
                                // Values longer than 10 characters lose their last three
                                // characters, and only the text before the first space is shown,
                                // so a date followed by a time shows just the date; a value of 10
                                // or fewer characters is split without trimming.
                                if (newTime.length() > 10) {
                                    time2 = newTime.substring(0, newTime.length() - 3);
                                }
                                String[] split = time2.split(" ");
                                Log.e("infor", "获取time=" + split);
                                // split returns no elements only for a string made entirely of
                                // spaces, which this check guards against.
                                if (split != null && split.length > 0) {
                                    activity.kechengInformetionPingjiaTime.setText(split[0]);
                                }
                            }
                        }
                        String content = obj.optString("content");
                        if (!CommonUtils.isEmpty(content)) {
                            activity.kechengInformetionPingjiaContent.setText(content);
                            activity.subtitle = content;
                        }
                        String score = obj.optString("score");
                        if (!CommonUtils.isEmpty(score)) {
                            // For example, a score of "4.5" with 3 loaded comments shows "4.5 ·
                            // 3"; the count is the list size, not the server's total.
                            activity.kechengInformetionPingjiaStartPl.setText(score + " · " + activity.comments.size());
                        }
                    }
                }
            } else {
                CommonUtils.showCenterToast(activity, json.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public CourseCommentCallback(KeChengInformetionActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onError(okhttp3.Call call, Exception cause, int apiId) {
        LogUtils.logError(cause, LogUtils.newBuilder("获取评价失败="), "infor");
    }
}
