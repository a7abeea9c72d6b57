/*
 * Backs a list of scheduled course sessions held in a JSONArray. getView inflates or recycles a
 * row, reads one JSONObject, and fills in the status controls, date, weekday, time range, teacher
 * photo, teacher name and course name. Each bind also sets two click handlers. The leave button
 * launches KeChengBiaoQingJiaActivity with the row's student and schedule ids. The evaluate button
 * opens a rating dialog whose confirm step calls submitEvaluation, which posts the score and text
 * as JSON with the token read once in the constructor and hands the adapter and a progress spinner
 * to KeChengBiaoCommentCallback.
 */
package com.ralteto.app.activities.activity.adapter.kechengbiao;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.KeChengFragment;
import com.ralteto.app.activities.kechengbiao.KeChengBiaoQingJiaActivity;
import com.ralteto.app.activities.tools.RatingBarView;
import com.ruffian.library.widget.RTextView;

import adapter.bindings.kechengbiao.KeChengBiaoCommentCallback;

import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;
import app.misc.DialogUtils;
import util.log.LogUtils;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.MediaType;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyKeChengBiaoAdapter extends BaseAdapter {

    /**
     * Host fragment. Its Activity is the context for inflating rows and dialogs, showing toasts
     * and the spinner, and the fragment itself starts the leave screen.
     */
    public KeChengFragment fragment;
    /**
     * One JSONObject per row. Fields are read with optString, so a missing key yields an empty
     * string and takes the empty branches in getView.
     */
    public JSONArray schedules;
    public final String token;


    public MyKeChengBiaoAdapter(KeChengFragment fragment, JSONArray schedules) {
        this.fragment = fragment;
        this.schedules = schedules;
        // The token is read from preferences only here and reused for every evaluation request, so
        // a token stored later is not seen by this adapter instance.
        token = AppPreferences.getInstance().getString2(fragment.getActivity(), AppPreferences.getInstance().token);
    }


    @Override
    public int getCount() {
        return schedules.length();
    }

    @Override
    public Object getItem(int position) {
        // opt returns null for an out-of-range position instead of throwing.
        return schedules.opt(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow list order rather than the session
        // they show.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; the holder is kept in the
        // view's tag so later binds skip the view lookups.
        if (view == null) {
            view = View.inflate(fragment.getActivity(), R.layout.item_kechengbiao, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // opt yields null past the end of the array, in which case the row is returned without
        // rebinding; an element that is not a JSONObject throws ClassCastException here.
        JSONObject item = (JSONObject) schedules.opt(i);
        if (item != null) {

            String status = item.optString("status");
            if (!CommonUtils.isEmpty(status)) {
                // Status picks which of the three controls is visible: 1 shows only the leave
                // button, 2 only the evaluate button, and 3, 4 and 5 only the label, each with its
                // own label text.
                switch (status) {
                    case "1":
                        viewHolder.itemKechengbiaoYiqingjia.setVisibility(View.GONE);
                        viewHolder.itemKechengbiaoPingjia.setVisibility(View.GONE);
                        viewHolder.itemKechengbiaoQingjia.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        viewHolder.itemKechengbiaoYiqingjia.setVisibility(View.VISIBLE);
                        viewHolder.itemKechengbiaoYiqingjia.setText("缺课");
                        viewHolder.itemKechengbiaoPingjia.setVisibility(View.GONE);
                        viewHolder.itemKechengbiaoQingjia.setVisibility(View.GONE);
                        break;
                    case "4":
                        viewHolder.itemKechengbiaoYiqingjia.setVisibility(View.VISIBLE);
                        viewHolder.itemKechengbiaoYiqingjia.setText("已请假");
                        viewHolder.itemKechengbiaoPingjia.setVisibility(View.GONE);
                        viewHolder.itemKechengbiaoQingjia.setVisibility(View.GONE);
                        break;
                    case "2":
                        viewHolder.itemKechengbiaoYiqingjia.setVisibility(View.GONE);
                        viewHolder.itemKechengbiaoPingjia.setVisibility(View.VISIBLE);
                        viewHolder.itemKechengbiaoQingjia.setVisibility(View.GONE);
                        break;
                    case "5":
                        viewHolder.itemKechengbiaoYiqingjia.setVisibility(View.VISIBLE);
                        viewHolder.itemKechengbiaoYiqingjia.setText("已评价");
                        viewHolder.itemKechengbiaoPingjia.setVisibility(View.GONE);
                        viewHolder.itemKechengbiaoQingjia.setVisibility(View.GONE);
                        break;
                }
            }
            String courseBeginTime = item.optString("courseBeginTime");
            String courseEndTime = item.optString("courseEndTime");

            String weekday = "";
            String date = "";
            String beginTimeDate = "";
            String endTimeDate = "";

            if (!CommonUtils.isEmpty(courseBeginTime)) {

                // Values longer than ten characters are treated as milliseconds and cut to seconds
                // by dropping the last three digits, so a 13-digit string keeps its first 10
                // digits before conversion.
                if (courseBeginTime.length() > 10) {
                    courseBeginTime = courseBeginTime.substring(0, courseBeginTime.length() - 3);
                }

                //日期转换
                String day = CommonUtils.getInstance().timestampToDate(courseBeginTime);

                if (!CommonUtils.isEmpty(day)) {
                    // The converted text is split on the space into a date part and a time part;
                    // the time part is read as hours:minutes:seconds, so 09:30:00 gives
                    // beginTimeDate 09:30.
                    String[] split = day.split(" ");
                    if (split != null && split.length > 0) {

                        //星期几
                        weekday = CommonUtils.getInstance().getWeekdayName(split[0]);
                        String[] split1 = split[0].split("-");

                        //月日
                        if (split1 != null && split1.length > 0) {
                            // Month and day come from the second and third dash-separated fields,
                            // so a date part of the form yyyy-MM-dd renders as MM月dd日 with any
                            // leading zeros kept.
                            date = split1[1] + "月" + split1[2] + "日";
                        }

                        //时间
                        String[] split2 = split[1].split(":");
                        if (split2 != null && split2.length > 0) {
                            beginTimeDate = split2[0] + ":" + split2[1];
                        }
                    }
                }
            }

            // The end time gets the same millisecond trimming and conversion, but only its hours
            // and minutes are used.
            if (!CommonUtils.isEmpty(courseEndTime)) {
                if (courseEndTime.length() > 10) {
                    courseEndTime = courseEndTime.substring(0, courseEndTime.length() - 3);
                }

                String day = CommonUtils.getInstance().timestampToDate(courseEndTime);
                if (!CommonUtils.isEmpty(day)) {
                    String[] split = day.split(" ");

                    if (split != null && split.length > 0) {
                        String[] split2 = split[1].split(":");
                        if (split2 != null && split2.length > 0) {
                            endTimeDate = split2[0] + ":" + split2[1];
                        }
                    }
                }
            }

            viewHolder.itemKechengbiaoDate.setText(date);
            viewHolder.itemKechengbiaoWeek.setText(weekday);
            LogUtils.setJoinedText(beginTimeDate, "-", endTimeDate, viewHolder.itemKechengbiaoTime);

            String teachImg = item.optString("teachImg");
            // Image, teacher name and course name are set when present and cleared otherwise.
            if (!CommonUtils.isEmpty(teachImg)) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(teachImg, viewHolder.itemKechengbiaoTeacherHeader, MyApplication.imageOptions());
            } else {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(null, viewHolder.itemKechengbiaoTeacherHeader, MyApplication.imageOptions());
            }

            String teachName = item.optString("teachName");
            if (!CommonUtils.isEmpty(teachName)) {
                viewHolder.itemKechengbiaoTeacherName.setText(teachName);
            } else {
                viewHolder.itemKechengbiaoTeacherName.setText("");
            }

            String setMealName = item.optString("setMealName");
            if (!CommonUtils.isEmpty(setMealName)) {
                viewHolder.itemKechengbiaoKename.setText(setMealName);
            } else {
                viewHolder.itemKechengbiaoKename.setText("");
            }

            // Tapping the evaluate button opens the rating dialog.
            viewHolder.itemKechengbiaoPingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A one-element array lets the rating listener write the value that the
                    // confirm listener reads, since captured locals must be effectively final.
                    final float[] star = {0.0f};
                    View viewDialog = View.inflate(fragment.getActivity(), R.layout.item_dingdan_yizhifu_pingjia, null);
                    ImageView dialog_dingdan_pingjia_close = viewDialog.findViewById(R.id.dialog_dingdan_pingjia_close);
                    RatingBarView dialog_dingdan_pingjia_star = viewDialog.findViewById(R.id.dialog_dingdan_pingjia_star);
                    TextView dialog_dingdan_pingjia_num = viewDialog.findViewById(R.id.dialog_dingdan_pingjia_num);
                    EditText dialog_dingdan_pingjia_edit = viewDialog.findViewById(R.id.dialog_dingdan_pingjia_edit);
                    TextView dialog_dingdan_pingjia_sure = viewDialog.findViewById(R.id.dialog_dingdan_pingjia_sure);

                    DialogUtils.showDialog(fragment.getActivity(), viewDialog);

                    dialog_dingdan_pingjia_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.dismissDialog();
                        }
                    });

                    dialog_dingdan_pingjia_star.setClickable(true);
                    dialog_dingdan_pingjia_star.setOnRatingChangeListener(new RatingBarView.OnRatingChangeListener() {
                        @Override
                        public void onRatingChange(float rating) {
                            Log.e("star", "点击星星==" + rating);
                            star[0] = rating;
                            dialog_dingdan_pingjia_num.setText(rating + "");
                        }
                    });

                    dialog_dingdan_pingjia_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String scheduleCourseId = item.optString("scheduleCourseId");
                            String id = item.optString("id");

                            // A rating of zero means no star was chosen. The user must pick a
                            // rating and then enter text before anything is sent. The score is the
                            // float turned into text, so a rating of 4 is sent as 4.0.
                            if (star[0] == 0) {
                                CommonUtils.showCenterToast(fragment.getActivity(), "请为课程打分");
                            } else {
                                String s = LogUtils.textOf(dialog_dingdan_pingjia_edit);
                                if (CommonUtils.isEmpty(s)) {
                                    CommonUtils.showCenterToast(fragment.getActivity(), "请输入评价内容");
                                } else {
                                    submitEvaluation("" + star[0], s, scheduleCourseId, id);
                                }
                            }
                        }
                    });
                }
            });


            viewHolder.itemKechengbiaoQingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String studentName = item.optString("studentName");
                    String studentId = item.optString("studentId");
                    String id = item.optString("id");

                    // All three values must be non-empty; otherwise the tap does nothing.
                    if (!CommonUtils.isEmpty(studentName) && !CommonUtils.isEmpty(studentId) && !CommonUtils.isEmpty(id)) {
                        Intent intent = new Intent(fragment.getActivity(), KeChengBiaoQingJiaActivity.class);
                        intent.putExtra("studentId", studentId);
                        intent.putExtra("studentName", studentName);
                        intent.putExtra("id", id);
                        fragment.startActivity(intent);
                    }
                }
            });
        }
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.item_kechengbiao_yiqingjia)
        public  RTextView itemKechengbiaoYiqingjia;
        @BindView(R.id.item_kechengbiao_qingjia)
        public  TextView itemKechengbiaoQingjia;
        @BindView(R.id.item_kechengbiao_pingjia)
        public  RTextView itemKechengbiaoPingjia;
        @BindView(R.id.item_kechengbiao_kename)
        public  TextView itemKechengbiaoKename;
        @BindView(R.id.item_kechengbiao_teacher_name)
        public  TextView itemKechengbiaoTeacherName;
        @BindView(R.id.item_kechengbiao_teacher_header)
        public  ImageView itemKechengbiaoTeacherHeader;
        @BindView(R.id.item_kechengbiao_time)
        public  TextView itemKechengbiaoTime;
        @BindView(R.id.item_kechengbiao_week)
        public  RTextView itemKechengbiaoWeek;
        @BindView(R.id.item_kechengbiao_date)
        public  TextView itemKechengbiaoDate;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 提交课程评价
     */
    private void submitEvaluation(String score, String content, String scheduleCourseId, String id) {
        // Closes the rating dialog first, then shows a cancelable indeterminate spinner that is
        // later handed to the callback together with this adapter.
        DialogUtils.dismissDialog();
        KProgressHUD loadingDialog = new KProgressHUD(fragment.getActivity());
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("评价提交中…");
        loadingDialog.mProgressDialog.setCancelable(true);
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("scheduleCourseId", scheduleCourseId);
            jsonObject.put("content", content);
            jsonObject.put("score", score);
            // The row's id is sent as scheduleDetailId. A JSONException is only printed, and the
            // request still goes out with whatever keys were already put.
            jsonObject.put("scheduleDetailId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String token = this.token;
        Map<String, String> tokenMap = new LinkedHashMap<>();
        String tokens = "x-access-token";
        // The token travels in the x-access-token header; the LinkedHashMap keeps headers in
        // insertion order.
        tokenMap.put(tokens, token);

        String url = AppConfig.getInstance().courseEvaluateUrl;

        // The body is the JSON text, posted with content type application/json to the evaluation
        // URL from AppConfig.
        PostStringRequest httpRequestParams = new PostStringRequest(url,
                null, null, tokenMap,
                jsonObject.toString(), MediaType.parse("application/json"), 0);
        RequestCall httpExecutor = new RequestCall(httpRequestParams);
        // Response handling, including what happens to the spinner, is left to
        // KeChengBiaoCommentCallback.
        httpExecutor.execute(new KeChengBiaoCommentCallback(this, loadingDialog));
    }
}
