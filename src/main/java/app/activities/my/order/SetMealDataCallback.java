/*
 * Fills one row's course-detail text views from the set-meal data returned for an order. On a JSON
 * body with code "200", it copies classTime, lessonTime, teachingMethods, lessonCount and remark
 * from the data object into the holder. The first four get a label and remark is shown as is.
 * Other codes show the server's message, and network errors are logged.
 */
package app.activities.my.order;

import com.ralteto.app.activities.activity.adapter.my.MyDingDanYiZhiFuAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import app.listeners.CommonUtils;
import util.log.LogUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SetMealDataCallback extends StringCallback {
    public final MyDingDanYiZhiFuAdapter adapter;
    /**
     * The row whose views the reply writes; the adapter is used only to reach its fragment's
     * activity for the error toast.
     */
    public final MyDingDanYiZhiFuAdapter.ViewHolder holder;

    public SetMealDataCallback(MyDingDanYiZhiFuAdapter adapter, MyDingDanYiZhiFuAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onError(Call call, Exception error, int id) {
        LogUtils.logError(error, LogUtils.formatMessage("获取套餐数据失败"), "baoming");
    }

    @Override
    public void onResponse(String dataStr, int id) {
        LogUtils.logInfo("获取套餐数据成功", dataStr, "baoming");
        try {
            JSONObject jsonObject = new JSONObject(dataStr);
            String code = jsonObject.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                JSONObject matchData = jsonObject.optJSONObject("data");
                // A "200" reply without a data object leaves the row unchanged and shows nothing.
                if (matchData == null) return;
                String classTime = matchData.optString("classTime");
                // Empty values are skipped, so a view keeps its earlier text; optString gives an
                // empty string for a missing key, which this check also skips.
                if (!CommonUtils.isEmpty(classTime)) {
                    holder.dingdanDaizhifuKcInforDate.setText("上课：" + classTime);
                }
                String lessonTime = matchData.optString("lessonTime");
                if (!CommonUtils.isEmpty(lessonTime)) {
                    // Example: a lessonTime of 45 is shown as the label, then 45, then "/节".
                    holder.dingdanDaizhifuKcInforTimelong.setText("时长：" + lessonTime + "/节");
                }
                String teachingMethods = matchData.optString("teachingMethods");
                if (!CommonUtils.isEmpty(teachingMethods)) {
                    holder.dingdanDaizhifuKcInforType.setText("授课：" + teachingMethods);
                }
                String lessonCount = matchData.optString("lessonCount");
                if (!CommonUtils.isEmpty(lessonCount)) {
                    holder.dingdanDaizhifuKcInforJie.setText("总课时：" + lessonCount + "节");
                }
                String remark = matchData.optString("remark");
                if (!CommonUtils.isEmpty(remark)) {
                    holder.dingdanDaizhifuKcInforBeizhulist.setText(remark);
                }
            } else {
                CommonUtils.showCenterToast(adapter.fragment.getActivity(), jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
