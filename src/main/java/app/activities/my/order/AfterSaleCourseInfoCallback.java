/*
 * Fills one after-sale order row in MyDingDanShouHouAdapter with course details taken from an HTTP
 * string response. The constructor captures the adapter and the target ViewHolder. onResponse
 * parses the body and writes fields into the holder only when "code" is "200". Any other code
 * shows the server's "message" as a toast through the adapter's fragment activity. A failed
 * request is only logged, and the row is left as it was.
 */
package app.activities.my.order;

import com.ralteto.app.activities.activity.adapter.my.MyDingDanShouHouAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import util.log.LogUtils;

public class AfterSaleCourseInfoCallback extends StringCallback {
    /**
     * The adapter is used only to reach fragment.getActivity() for the error toast.
     */
    public final MyDingDanShouHouAdapter adapter;
    /**
     * The holder that receives the text is fixed when the callback is built, before the response
     * arrives.
     */
    public final MyDingDanShouHouAdapter.ViewHolder holder;
    public AfterSaleCourseInfoCallback(MyDingDanShouHouAdapter adapter, MyDingDanShouHouAdapter.ViewHolder holder) {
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
            // optString gives "" for a missing "code", so that case fails the check and takes the
            // toast branch. A numeric 200 is read as "200" and passes.
            String code = object.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                JSONObject data = object.optJSONObject("data");
                // A "200" response without a "data" object changes nothing and shows no toast.
                if (data != null) {
                    String classTime = data.optString("classTime");
                    // Each field is set only when non-empty, so a blank or missing value leaves
                    // that view's earlier text in place.
                    if (!CommonUtils.isEmpty(classTime)) {
                        holder.dingdanDaizhifuKcInforDate.setText("上课："+classTime);
                    }
                    String lessonTime = data.optString("lessonTime");
                    if (!CommonUtils.isEmpty(lessonTime)) {
                        // For example, "lessonTime":"45" is shown as the prefix, then 45, then the
                        // per-lesson suffix.
                        holder.dingdanDaizhifuKcInforTimelong.setText("时长："+lessonTime+"/节");
                    }
                    String teachingMethods = data.optString("teachingMethods");
                    if (!CommonUtils.isEmpty(teachingMethods)) {
                        holder.dingdanDaizhifuKcInforType.setText("授课："+teachingMethods);
                    }
                    String lessonCount = data.optString("lessonCount");
                    if (!CommonUtils.isEmpty(lessonCount)) {
                        holder.dingdanDaizhifuKcInforJie.setText("总课时："+lessonCount+"节");
                    }
                    String remark = data.optString("remark");
                    if (!CommonUtils.isEmpty(remark)) {
                        holder.dingdanDaizhifuKcInforBeizhulist.setText(remark);
                    }
                }
            }else {
                CommonUtils.showToast(adapter.fragment.getActivity(), object.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
