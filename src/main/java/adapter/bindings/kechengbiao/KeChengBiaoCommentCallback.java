package adapter.bindings.kechengbiao;

import android.util.Log;

import com.ralteto.app.activities.activity.adapter.kechengbiao.MyKeChengBiaoAdapter;

import com.kaopiz.kprogresshud.KProgressHUD;
import util.log.LogUtils;
import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to a course comment request: b on success, a on failure.
 */
public class KeChengBiaoCommentCallback extends StringCallback {
    public final MyKeChengBiaoAdapter adapter;//适配器
    public final com.kaopiz.kprogresshud.KProgressHUD listener;//加载动画

    //构造方法
    public KeChengBiaoCommentCallback(MyKeChengBiaoAdapter adapter, com.kaopiz.kprogresshud.KProgressHUD listener) {
        this.adapter=adapter;
        this.listener = listener;
    }

    /**
     * 成功
     * @param responstr 结果
     * @param id 标识
     */
    @Override
    public void onResponse(String responstr, int id) {
        LogUtils.info("评价课程成功=", responstr, "pingjia");
        // The dialog is closed before parsing, so it goes away even when the body is not valid
        // JSON.
        if (listener != null) listener.dismiss();
        try {
            JSONObject object=new JSONObject(responstr);
            String code=object.optString("code");
            // Only the code string "200" counts as success. A missing code becomes an empty string
            // and leads to the message toast.
            if (!CommonUtils.isEmpty(code) && code.equals("200")){
                //成功
                CommonUtils.showCenterToast(adapter.fragment.getActivity(),"评价成功");
                // The course list is cleared and currentPage is reset before loadCourseTable, so
                // the reload starts at the first page without old rows.
                adapter.fragment.courseList.clear();
                adapter.fragment.currentPage=1;
                adapter.fragment.loadCourseTable();
            }else {
                CommonUtils.showCenterToast(adapter.fragment.getActivity(),object.optString("message"));
            }
        } catch (JSONException e) {
            // A parse failure is only printed, and the user gets no toast.
            e.printStackTrace();
        }
    }

    /**
     * 失败
     * @param call   请求
     * @param e      异常返回
     * @param id 标识
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("pingjia", "评价课程失败");
        // No toast here either. The failure is only logged after the dialog closes.
        if (listener != null) listener.dismiss();

    }
}
