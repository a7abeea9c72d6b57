/*
 * Binds the leave-request screen's views onto its activity fields and wires the submit button. On
 * click it reads the entered reason and rejects an empty one with a toast. Otherwise, when student
 * id, student name and request id are all non-empty, it shows a spinner. It then POSTs a JSON body
 * of content, studentId, studentName and scheduleDetailId to the configured API URL, with the user
 * id in the x-access-token header. The reply goes to LeaveRequestCallback, which closes the
 * spinner.
 */
package app.ui.leave;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.activity.helper.HeaderBinding;
import app.listeners.AppConfig;
import app.listeners.CommonUtils;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.kechengbiao.KeChengBiaoQingJiaActivity;

import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.MediaType;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveRequestBinder<T extends KeChengBiaoQingJiaActivity> extends HeaderBinding<T> {
    public LeaveRequestBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.kechengbiaoQingjiaEdit = finder.castView(finder.findRequiredView(source, R.id.kechengbiao_qingjia_edit, "field 'kechengbiaoQingjiaEdit'"), R.id.kechengbiao_qingjia_edit, "field 'kechengbiaoQingjiaEdit'", EditText.class);
        // One lookup serves both the field and the click listener; the description names both so a
        // missing view reports each place it was needed.
        View findRequiredView = finder.findRequiredView(source, R.id.kechengbiao_qingjia_commit, "field 'kechengbiaoQingjiaCommit' and method 'onViewClicked'");
        target.kechengbiaoQingjiaCommit = finder.castView(findRequiredView, R.id.kechengbiao_qingjia_commit, "field 'kechengbiaoQingjiaCommit'", TextView.class);
        // Debouncing drops clicks that follow an accepted one in quick succession, so a fast
        // double tap does not send two requests.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                KeChengBiaoQingJiaActivity activity = target;
                String trim = util.log.LogUtils.textOf(activity.kechengbiaoQingjiaEdit);
                if (CommonUtils.isEmpty(trim)) {
                    CommonUtils.showCenterToast(activity, "请填写请假事由");
                }else if (!CommonUtils.isEmpty(activity.studentId) && !CommonUtils.isEmpty(activity.studentName) && !CommonUtils.isEmpty(activity.requestId)) {
                    KProgressHUD dialog = new KProgressHUD(activity);
                    dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    dialog.setLabel("请假提交中…");
                    // Cancelable lets the user dismiss the spinner with back; nothing here cancels
                    // the request when that happens.
                    dialog.mProgressDialog.setCancelable(true);
                    dialog.show();
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("content", trim);
                        jSONObject.put("studentId", activity.studentId);
                        jSONObject.put("studentName", activity.studentName);
                        jSONObject.put("scheduleDetailId", activity.requestId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HashMap<String, String> headers = new LinkedHashMap<>();
                    headers.put("x-access-token", activity.userId);
                    // The trailing 0 is the request id handed back to the callback's onResponse
                    // and onError; the tag and form params are left null because the body is raw
                    // JSON.
                    new RequestCall(new PostStringRequest(AppConfig.getInstance().apiUrl, null, null, headers, jSONObject.toString(), MediaType.parse("application/json"), 0)).execute(new LeaveRequestCallback(activity, dialog));
                }
            }
        });
        target.kechengbiaoQingjiaChange = finder.castView(finder.findRequiredView(source, R.id.kechengbiao_qingjia_change, "field 'kechengbiaoQingjiaChange'"), R.id.kechengbiao_qingjia_change, "field 'kechengbiaoQingjiaChange'", TextView.class);
    }
}
