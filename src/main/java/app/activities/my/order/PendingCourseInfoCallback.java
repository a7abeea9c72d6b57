/*
 * Fills one pending-payment row of MyDingDanDaiFuKuanAdapter with course details from an HTTP
 * string response. The adapter and the row's ViewHolder are captured at construction. onResponse
 * updates the five course-info text views only when the body's "code" equals "200". Any other code
 * toasts the server's "message" through the adapter's fragment activity. Request failures are
 * logged and nothing is shown.
 */
package app.activities.my.order;

import com.ralteto.app.activities.activity.adapter.my.MyDingDanDaiFuKuanAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import util.log.LogUtils;

public class PendingCourseInfoCallback extends StringCallback {
    public final MyDingDanDaiFuKuanAdapter adapter;
    /**
     * These are the row views that PendingPaymentBinder assigns from the
     * dingdan_daizhifu_kc_infor_* ids.
     */
    public final MyDingDanDaiFuKuanAdapter.ViewHolder holder;
    public PendingCourseInfoCallback(MyDingDanDaiFuKuanAdapter adapter, MyDingDanDaiFuKuanAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtils.logError(e, LogUtils.newMessage("获取套餐数据失败"), "baoming");
    }

    @Override
    public void onResponse(String s, int id) {
        LogUtils.logResponse("获取套餐数据成功",s,"baoming");
        try {
            JSONObject object = new JSONObject(s);
            // A missing "code" comes back as "" from optString, so it goes to the toast branch
            // rather than throwing.
            String code = object.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                JSONObject data = object.optJSONObject("data");
                // When "data" is absent or not an object, the response is accepted silently and
                // the row is not touched.
                if (data != null) {
                    String classTime = data.optString("classTime");
                    // Empty values are skipped, so old text stays in a view whose field is blank.
                    if (!CommonUtils.isEmpty(classTime)) {
                        holder.dingdanDaizhifuKcInforDate.setText("上课："+classTime);
                    }
                    String lessonTime = data.optString("lessonTime");
                    if (!CommonUtils.isEmpty(lessonTime)) {
                        holder.dingdanDaizhifuKcInforTimelong.setText("时长："+lessonTime+"/节");
                    }
                    String teachingMethods = data.optString("teachingMethods");
                    if (!CommonUtils.isEmpty(teachingMethods)) {
                        holder.dingdanDaizhifuKcInforType.setText("授课："+teachingMethods);
                    }
                    String lessonCount = data.optString("lessonCount");
                    if (!CommonUtils.isEmpty(lessonCount)) {
                        // For example, "lessonCount":"12" is shown as the total-lessons prefix,
                        // then 12, then the lesson unit.
                        holder.dingdanDaizhifuKcInforJie.setText("总课时："+lessonCount+"节");
                    }
                    String remark = data.optString("remark");
                    if (!CommonUtils.isEmpty(remark)) {
                        // The remark is shown as received, with no prefix.
                        holder.dingdanDaizhifuKcInforBeizhulist.setText(remark);
                    }
                }
            }else {
                CommonUtils.showToast(adapter.fragment.getActivity(), object.optString("message"));
            }
        } catch (JSONException e) {
            // A body that is not valid JSON is only printed. The row keeps its previous text.
            e.printStackTrace();
        }

    }
}
