/*
 * Turns the course-package response into state on BaoMingBuyActivity and fills its purchase views.
 * After a "200" code the data object is kept as extraJson. Ids and names go into activity fields
 * that the payment and sign-up steps read later. Each display field is written to its view only
 * when non-empty, so views otherwise keep their earlier text. The price block sets the static
 * payPrice and calls requestCoupon.
 */
package app.baoming.pay;

import android.util.Log;
import android.view.View;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;

import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import okhttp3.Call;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetailCallback extends StringCallback {

    private final BaoMingBuyActivity activity;

    public CourseDetailCallback(final BaoMingBuyActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(final String response, int id) {

        final String resultStr = response;
        LogUtils.logConcat("获取套餐数据成功", resultStr, "baoming");

        try {
            final JSONObject jsonObject = new JSONObject(resultStr);
            final String code = jsonObject.optString("code");

            // Any code other than "200", including an empty one, shows the server message and
            // returns before any activity field changes.
            if (CommonUtils.isEmpty(code) || !code.equals("200")) {
                CommonUtils.showCenterToast(this.activity, jsonObject.optString("message"));
                return;
            }

            // extraJson is replaced even when data is absent, so it becomes null and the method
            // stops with the other fields left as they were.
            this.activity.extraJson = jsonObject.optJSONObject("data");
            if (this.activity.extraJson == null) {
                return;
            }

            {
                // setMealId holds the package id, kept apart from courseId and businessId below.
                this.activity.setMealId = this.activity.extraJson.optString("id");
            }

            {//课程id
                this.activity.courseId = this.activity.extraJson.optString("courseId");
                AppPreferences.getInstance().getString2(this.activity, AppPreferences.getInstance().courseId);
            }

            {//机构id
                this.activity.businessId = this.activity.extraJson.optString("businessId");
                AppPreferences.getInstance().getString2(this.activity, AppPreferences.getInstance().orgId);
            }

            {//详细地址
                this.activity.addressDetail = this.activity.extraJson.optString("businessDetail");
            }

            {//机构名称
                this.activity.businessName = this.activity.extraJson.optString("businessName");

                // An empty businessName leaves the view's previous text in place; the display
                // blocks that follow use the same guard.
                if (!CommonUtils.isEmpty(this.activity.businessName)) {
                    this.activity.baomingZhifuScoll.setText(this.activity.businessName);
                }
            }

            {//距离
                String distanceStr = this.activity.extraJson.optString("distance");
                // distance must be a numeric string for Double.valueOf; values above 1000 are
                // shown in km with two decimals, and the rest as whole meters.
                if (!CommonUtils.isEmpty(distanceStr)) {
                    final double jl = Double.valueOf(distanceStr);
                    if (jl > 1000) {
                        int danwei = 1000;
                        // Example: "1534.6" gives 1.5346, formatted as 1.53, so the text is
                        // 距离您1.53km; exactly "1000" fails the > test and shows 1000m instead.
                        final DecimalFormat fnum = new DecimalFormat("0.00");
                        final String jli = fnum.format(jl / danwei);

                        if (!CommonUtils.isEmpty(jli)) {
                            this.activity.baomingZhifuJuli.setText("距离您" + jli + "km");
                        }
                    } else {
                        // The cast drops the fraction, so "999.9" shows 999m, while any value
                        // below 1, such as "0.4", gives 0 and leaves the view unchanged.
                        int jli = (int) jl;
                        if (jli > 0) {
                            this.activity.baomingZhifuJuli.setText("距离您" + jli + "m");
                        }

                    }
                }

            }


            {//图片
                final String imgsStr = this.activity.extraJson.optString("img");

                if (!CommonUtils.isEmpty(imgsStr)) {

                    // img is a comma-separated list, and only the first entry is used, for
                    // courseImg, businessLogo and the header image. A value of just "," splits to
                    // an empty array, which the length check stops before indexing.
                    final String[] imgsArray = imgsStr.split(",");
                    if (imgsArray != null && imgsArray.length > 0) {

                        this.activity.courseImg = imgsArray[0];
                        this.activity.businessLogo = imgsArray[0];
                        ImageLoader.getInstance().displayImage(imgsArray[0], this.activity.baomingZhifuImage, MyApplication.imageOptions());

                    }

                }

            }

            {//类型
                final String course_type = this.activity.extraJson.optString("courseNatureName");

                if (!CommonUtils.isEmpty(course_type)) {
                    // A missing courseNatureName hides the tag with GONE, so it takes no layout
                    // space.
                    this.activity.baomingZhifuType.setVisibility(View.VISIBLE);
                    this.activity.baomingZhifuType.setText(course_type);
                } else {
                    this.activity.baomingZhifuType.setVisibility(View.GONE);
                }

            }


            {//价格
                // totalPrice stays the raw string. payPrice is static, so it is shared across
                // activity instances, and SignUpResultCallback passes it on to the success screen.
                this.activity.totalPrice = this.activity.extraJson.optString("price");
                if (!CommonUtils.isEmpty(this.activity.totalPrice)) {

                    // requestCoupon runs only when a price is present.
                    this.activity.requestCoupon();

                    // This is a string comparison: only exactly "0" takes the free branch with 0.0
                    // and the 立即报名 label; any other text is parsed with Double.valueOf and must be
                    // numeric.
                    if (this.activity.totalPrice.equals("0")) {
                        BaoMingBuyActivity.payPrice = 0.0;
                        this.activity.baomingZhifuBuyZhifu.setText("立即报名");
                    } else {
                        BaoMingBuyActivity.payPrice = Double.valueOf(this.activity.totalPrice);
                        this.activity.baomingZhifuBuyZhifu.setText("立即支付");
                        this.activity.baomingZhifuBuyMoney.setText("￥" + this.activity.totalPrice);
                        this.activity.baomingZhifuMoney.setText("￥" + this.activity.totalPrice);
                    }
                    // These run after either branch, so a free course also shows ￥0 in both price
                    // views.
                    this.activity.baomingZhifuBuyMoney.setText("￥" + this.activity.totalPrice);
                    this.activity.baomingZhifuMoney.setText("￥" + this.activity.totalPrice);
                }
            }

            {//课次
                final String lessonCount = this.activity.extraJson.optString("lessonCount");
                if (!CommonUtils.isEmpty(lessonCount)) {
                    // Example: lessonCount "12" gives /12节 here and 总课时：12节 in the total view.
                    this.activity.baomingZhifuJie.setText("/" + lessonCount + "节");
                    this.activity.baomingZhifuJies.setText("总课时：" + lessonCount + "节");
                }


            }

            {//名称
                this.activity.courseName = this.activity.extraJson.optString("courseName");
                if (!CommonUtils.isEmpty(this.activity.courseName)) {
                    this.activity.baomingZhifuTitle.setText(this.activity.courseName);
                }
            }

            {//评分
                final String score = this.activity.extraJson.optString("score");
                if (!CommonUtils.isEmpty(score)) {
                    this.activity.baomingZhifuStart.setText(score);
                }
            }

            {//已报名人数
                final String applicants = this.activity.extraJson.optString("initialRegistrationCount");
                if (!CommonUtils.isEmpty(applicants)) {
                    this.activity.baomingZhifuPerson.setText(applicants + "人已报名");
                }

            }

            {//名称
                final String applicants = this.activity.extraJson.optString("name");
                Log.e("infor", "name==" + applicants);
                if (!CommonUtils.isEmpty(applicants)) {
                    this.activity.baomingZhifuKe.setText(applicants);
                }
            }

            {//上课时间
                final String applicants = this.activity.extraJson.optString("classTime");
                if (!CommonUtils.isEmpty(applicants)) {
                    this.activity.baomingZhifuKetime.setText("上课：" + applicants);
                }
            }

            {//时长
                final String lessonTime = this.activity.extraJson.optString("lessonTime");
                if (!CommonUtils.isEmpty(lessonTime)) {
                    // Example: lessonTime "45" shows 时长：45/节.
                    this.activity.baomingZhifuKelong.setText("时长：" + lessonTime + "/节");
                }
            }

            {//授课方式
                final String teachingMethods = this.activity.extraJson.optString("teachingMethods");
                if (!CommonUtils.isEmpty(teachingMethods)) {
                    this.activity.baomingZhifuKetype.setText("授课：" + teachingMethods);
                }
            }

            {//备注
                final String remark = this.activity.extraJson.optString("remark");
                if (!CommonUtils.isEmpty(remark)) {
                    this.activity.baomingZhifuBeizhuText.setText(remark);
                }
            }

            {//老师
                final String teacher = this.activity.extraJson.optString("teacher");
                if (!CommonUtils.isEmpty(teacher)) {
                    this.activity.baomingZhifuTeacher.setText("授课老师："+teacher);
                }
            }

        } catch (JSONException e) {
            // Only the initial parse can throw JSONException here, since the rest uses opt
            // getters; on a malformed body nothing on the activity changes.
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The failure is logged with its exception; no view or field changes.
        LogUtils.logException(e, LogUtils.startMessage("获取套餐数据失败"), "baoming");
    }

}
