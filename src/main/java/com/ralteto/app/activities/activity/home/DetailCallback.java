/*
 * Parses the course-detail JSON for the request built in
 * KeChengInformetionActivity.loadCourseDetail and writes each field into the activity's public
 * fields and views. A response counts as successful only when its code string equals "200";
 * otherwise the server message is shown as a toast. On success the data object is stored in
 * activity.courseDetail before anything else, so the activity's click handlers can read it later.
 * Two follow-up requests start from here: coupons, only when businessId is present, and the
 * comment list. Each optional field is skipped or given a default when empty, so a partial
 * response updates only the views it has values for.
 */
package com.ralteto.app.activities.activity.home;

import android.text.Html;
import android.util.Log;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;

import app.ui.informetion.CourseFavoriteClickListener;
import app.listeners.CommonUtils;
import app.listeners.HtmlImageGetter;
import util.log.LogUtils;

import com.zhy.http.okhttp.callback.StringCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import okhttp3.Call;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程详情数据的请求回调
 */
public class DetailCallback extends StringCallback {
    /**
     * Activity whose public fields and bound views this callback fills; every update in
     * parseCourseDetail writes straight into this screen.
     */
    public final KeChengInformetionActivity activity;

    public DetailCallback(KeChengInformetionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result, int id) {
        parseCourseDetail(result);
    }

    /**
     * Only the first new JSONObject call can throw JSONException here, because every lookup
     * afterwards uses an opt method. A malformed body is therefore printed and leaves every view
     * untouched.
     */
    public void parseCourseDetail(String result) {
        LogUtils.log("请求详情数据成功==", result, "infor");
        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.optString("code");
            // The code is compared as a string; optString turns a numeric 200 into "200", so
            // either form passes. Any other value, including a missing code, goes to the toast
            // branch.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                // Stored before anything is read so later handlers on the activity see the same
                // object; a missing or non-object data leaves courseDetail null and skips all view
                // updates.
                activity.courseDetail = jsonObject.optJSONObject("data");
                if (activity.courseDetail != null) {
                    //业务id
                    activity.businessId = activity.courseDetail.optString("businessId");

                    //优惠券
                    if (!CommonUtils.isEmpty(activity.businessId)) {
                        // The coupon callback in loadCoupons appends records to this list, so
                        // clearing it first stops a second parse from showing each coupon twice.
                        activity.coupons.clear();
                        activity.loadCoupons();
                    }

                    //图片轮播
                    String pictures = activity.courseDetail.optString("introducePictures");
                    Log.e("infor", "pictures==" + pictures);
                    // A value with commas becomes one banner page per part, e.g. "a.jpg,b.jpg"
                    // gives two pages. String.split drops trailing empty parts, so a value made
                    // only of commas yields an empty array, which the length check skips.
                    if (!CommonUtils.isEmpty(pictures)) {
                        if (pictures.contains(",")) {
                            String[] str_array = pictures.split(",");
                            if (str_array != null && str_array.length > 0) {
                                KeChengInformetionActivity.showBanner(activity, str_array);
                            }
                        } else {
                            // Without a comma the whole string is one image, so a single picture
                            // still gets a banner page and one indicator dot.
                            String[] single_array = {pictures};
                            KeChengInformetionActivity.showBanner(activity, single_array);
                        }

                    }

                    //课程名字
                    String name = activity.courseDetail.optString("name");
                    Log.e("infor", "name==" + name);
                    if (!CommonUtils.isEmpty(name)) {
                        activity.kechengInformetionTitle.setText(name);
                    }
                    //课程性质名称
                    String courseNatureName = activity.courseDetail.optString("courseNatureName");
                    if (!CommonUtils.isEmpty(courseNatureName)) {
                        activity.kechengInformetionJingxuan.setText(courseNatureName);
                    }
                    //获取年龄范围
                    String isAgeLimit = activity.courseDetail.optString("isAgeLimit");
                    String ageString = "适用年龄：";
                    // Only isAgeLimit "0" or "1" change the age view; any other value, or an empty
                    // one, leaves its layout text. For "1" with mimSge "3" and maxSge "12" the
                    // text ends in 3-12岁; a missing bound becomes 0, so mimSge "3" alone gives
                    // 3-0岁.
                    if (!CommonUtils.isEmpty(isAgeLimit)) {
                        if (isAgeLimit.equals("0")) {
                            ageString += "不限制";
                            activity.kechengInformetionAge.setText(ageString);
                        } else if (isAgeLimit.equals("1")) {
                            String mimSge = activity.courseDetail.optString("mimSge");
                            String maxSge = activity.courseDetail.optString("maxSge");
                            if (CommonUtils.isEmpty(mimSge)) {
                                mimSge = "0";
                            }
                            if (CommonUtils.isEmpty(maxSge)) {
                                maxSge = "0";
                            }
                            //设置最大值和最小值
                            ageString += mimSge + "-" + maxSge + "岁";
                            activity.kechengInformetionAge.setText(ageString);

                        }
                    }
                    //获取报名人数
                    String initialRegistrationCount = activity.courseDetail.optString("initialRegistrationCount");
                    // The count is shown exactly as sent, with no numeric parsing, before the
                    // suffix.
                    if (!CommonUtils.isEmpty(initialRegistrationCount)) {
                        String baoming_string = initialRegistrationCount + "人已报名";
                        activity.kechengInformetionBaoming.setText(baoming_string);
                    }

                    //课程的平均得分
                    String score = activity.courseDetail.optString("score");
                    // Score and comment count always produce a line: with score "" and
                    // commentCount "25" the view reads "0.0 · 25".
                    if (CommonUtils.isEmpty(score)) {
                        score = "0.0";
                    }
                    String commentCount = activity.courseDetail.optString("commentCount");
                    if (CommonUtils.isEmpty(commentCount)) {
                        commentCount = "0";
                    }
                    //评论数量
                    String scoreandpl = score + " · " + commentCount;
                    activity.kechengInformetionStartAndPl.setText(scoreandpl);

                    //课程标签
                    String courseLabel = activity.courseDetail.optString("courseLabel");
                    // Tags render whenever the string is non-empty. A single label without a
                    // comma shows as one tag.
                    if (!CommonUtils.isEmpty(courseLabel)) {
                        String[] str_array = courseLabel.split(",");
                        if (str_array != null && str_array.length > 0) {
                            KeChengInformetionActivity.showTags(activity, str_array);
                        }
                    }

                    //课程概况
                    String overview = activity.courseDetail.optString("overview");
                    if (!CommonUtils.isEmpty(overview)) {
                        activity.overviewText = overview;
                        // The full text stays in overviewText for the expand toggle. The view
                        // starts collapsed: a 400-character overview shows characters 0 to 149
                        // followed by "...", while a shorter one is shown whole.
                        if (overview.length() >= 150) {
                            overview = overview.substring(0, 150) + "...";
                        }
                        activity.gaikuangShortText = overview;
                        activity.kechengInformetionGaikuangContent.setText(activity.gaikuangShortText);
                    }

                    //课程特色
                    String feature = activity.courseDetail.optString("feature");
                    if (!CommonUtils.isEmpty(feature)) {
                        activity.featureText = feature;
                        // Same truncation as the overview, kept in featureText and teseShortText
                        // for the feature toggle in the activity.
                        if (feature.length() >= 150) {
                            feature = feature.substring(0, 150) + "...";
                        }
                        activity.teseShortText = feature;
                        activity.kechengInformetionTeseContent.setText(activity.teseShortText);
                    }

                    //加载老师的头像
                    String teacherImg = activity.courseDetail.optString("teacherImg");
                    if (!CommonUtils.isEmpty(teacherImg)) {
                        // Loading is handed to the shared ImageLoader with the app-wide display
                        // options; with an empty URL the avatar keeps its current drawable.
                        ImageLoader.getInstance().displayImage(teacherImg, activity.kechengInformetionTeacherHeaderimage, MyApplication.getImageOptions());
                    }
                    //加载老师的名字
                    String teacherName = activity.courseDetail.optString("teacherName");
                    if (!CommonUtils.isEmpty(teacherName)) {
                        activity.kechengInformetionTeacherName.setText(teacherName);
                    }
                    //加载老师的简介标签
                    String teacherProfile = activity.courseDetail.optString("teacherProfile");
                    if (!CommonUtils.isEmpty(teacherProfile)) {
                        // Comma-separated profile entries become one tag each through
                        // showTeacherTags, which clears the container before adding, so a repeated
                        // parse replaces the tags.
                        String[] teacherbiaoqian = teacherProfile.split(",");
                        if (teacherbiaoqian != null && teacherbiaoqian.length > 0) {
                            KeChengInformetionActivity.showTeacherTags(activity, teacherbiaoqian);
                        }
                    }

                    //加载课程评论
                    KeChengInformetionActivity.loadComments(activity);

                    //加载机构头像
                    String logoImg = activity.courseDetail.optString("logoImg");
                    if (!CommonUtils.isEmpty(logoImg)) {
                        ImageLoader.getInstance().displayImage(logoImg, activity.kechengInformetionPingjiaHeader, MyApplication.getImageOptions());
                    }

                    //机构的合作名字
                    String businessName = activity.courseDetail.optString("businessName");
                    if (!CommonUtils.isEmpty(businessName)) {
                        activity.kechengInformetionHezuojgName.setText(businessName);
                    }

                    //加载机构的标签
                    String label = activity.courseDetail.optString("labels");
                    // Labels come from the "labels" key and follow the same split-and-render path
                    // as the teacher tags, into the organisation tag row.
                    if (!CommonUtils.isEmpty(label)) {
                        String[] str_array = label.split(",");
                        if (str_array != null && str_array.length > 0) {
                            KeChengInformetionActivity.showOrgTags(activity, str_array);
                        }
                    }

                    //课程详情
                    String details = activity.courseDetail.optString("details");
                    if (!CommonUtils.isEmpty(details)) {
                        //加载富文本格式
                        HtmlImageGetter imageGetter = new HtmlImageGetter(activity, activity.kechengInformetionInforContent);
                        activity.kechengInformetionInforContent.setText(Html.fromHtml(details, imageGetter, null));
                    }

                    //上课时间
                    //上课人数
                    JSONObject courseProtocolTemplate = activity.courseDetail.optJSONObject("courseProtocolTemplate");
                    // Schedule and class size come from the nested courseProtocolTemplate object;
                    // the purchase-notes dialog in the activity reads the same object again for
                    // its four fields.
                    if (courseProtocolTemplate != null) {
                        String time = courseProtocolTemplate.optString("schooltime");
                        if (!CommonUtils.isEmpty(time)) {
                            activity.kechengInformetionBuyTime.setText(time);
                        }
                        String person = courseProtocolTemplate.optString("userCount");
                        if (!CommonUtils.isEmpty(person)) {
                            activity.kechengInformetionBuyPerson.setText(person);
                        }
                    }
                    //判断是否已收藏+collectionCount
                    final String flag = activity.courseDetail.optString("isCollect");
                    String collectionCount = activity.courseDetail.optString("collectionCount");
                    Log.e(activity.logTag, "是否已收藏==" + flag + "，收藏了" + collectionCount + "条数据");
                    // A count of "0" shows the label text instead of a number, e.g. "0" gives 收藏
                    // and "12" gives 12; an empty count leaves the view as it was.
                    if (!CommonUtils.isEmpty(collectionCount)) {
                        if (collectionCount.equals("0")) {
                            activity.informetionFootSaveText.setText("收藏");
                        } else {
                            activity.informetionFootSaveText.setText(collectionCount);
                        }
                    }
                    // Only "1" and "0" pick an icon, but the listener is installed for any
                    // non-empty flag and receives this callback plus the flag as read now. With an
                    // empty flag the footer button gets no new listener.
                    if (!CommonUtils.isEmpty(flag)) {
                        if (flag.equals("1")) {
                            //已收藏了
                            activity.informetionFootSaveImage.setImageResource(R.mipmap.infor_foot_save_select);
                        } else if (flag.equals("0")) {
                            //没有收藏了
                            activity.informetionFootSaveImage.setImageResource(R.mipmap.infor_foot_save);
                        }
                        activity.informetionFootSave.setOnClickListener(new CourseFavoriteClickListener(this, flag));
                    }
                    //获取距离数据
                    String distance = activity.courseDetail.optString("distance");
                    //大于1000米显示公里，否则显示米
                    if (!CommonUtils.isEmpty(distance)) {
                        // A server distance is treated as metres: 2500 becomes 2.5 and is
                        // formatted with two decimals as "2.50km"; 850.7 is truncated to "850m";
                        // exactly 1000 is not above the cutoff and shows "1000m".
                        double i = Double.valueOf(distance);
                        if (i > 1000) {
                            //将米转换为公里
                            DecimalFormat df = new DecimalFormat("0.00");
                            String s = df.format(i / 1000);
                            if (!CommonUtils.isEmpty(s)) {
                                activity.informetionFootLocationKm.setText(s + "km");
                                activity.kechengInformetionTeacherSclool.setText("距离您" + s + "km");
                            } else {
                                return;
                            }
                        } else {
                            //距离不大于0米则不显示
                            int s = (int) i;
                            // Zero or negative distances leave both distance views with their
                            // previous text; the return skips nothing else because distance
                            // display is the last step of the parse.
                            if (s <= 0) {
                                return;
                            }
                            activity.informetionFootLocationKm.setText(s + "m");
                            activity.kechengInformetionTeacherSclool.setText("距您" + s + "m");
                        }
                    } else {
                        // Without a server distance, CommonUtils.distance is given the user's
                        // stored or default coordinates and the business coordinates; an empty
                        // business coordinate is replaced by "0.0" before parsing.
                        String businessLat = activity.courseDetail.optString("businessLat");
                        String businessLng = activity.courseDetail.optString("businessLng");
                        String start_lat = businessLat;
                        String start_lng = businessLng;
                        if (CommonUtils.isEmpty(businessLat)) {
                            start_lat = "0.0";
                        }
                        if (CommonUtils.isEmpty(businessLng)) {
                            start_lng = "0.0";
                        }
                        //没有距离时按经纬度计算
                        Log.e("jigouinfor", "获取课程的lat=" + businessLat + ",lng=" + businessLng + ",me_lat=" + activity.latitude + ",me_lng=" + activity.longitude);

                        double i = CommonUtils.distance(Double.valueOf(activity.latitude),
                                Double.valueOf(activity.longitude),
                                Double.valueOf(start_lat),
                                Double.valueOf(start_lng));
                        // The computed value goes through the same km/m formatting and
                        // non-positive cutoff as the server distance above.
                        if (i > 1000) {
                            //将米转换为公里
                            DecimalFormat df = new DecimalFormat("0.00");
                            String s = df.format(i / 1000);
                            if (!CommonUtils.isEmpty(s)) {
                                activity.informetionFootLocationKm.setText(s + "km");
                                activity.kechengInformetionTeacherSclool.setText("距离您" + s + "km");
                            } else {
                                return;
                            }
                        } else {
                            //距离不大于0米则不显示
                            int s = (int) i;
                            if (s <= 0) {
                                return;
                            }
                            activity.informetionFootLocationKm.setText(s + "m");
                            activity.kechengInformetionTeacherSclool.setText("距您" + s + "m");
                        }
                    }
                }

            } else {
                // A non-200 response only shows the server message; courseDetail and all views
                // keep their previous state.
                String message = jsonObject.optString("message");
                CommonUtils.showCenterToast(activity, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtils.logError(e, LogUtils.builder("请求详情数据失败"), "infor");
    }


}
