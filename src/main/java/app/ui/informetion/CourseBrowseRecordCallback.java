/*
 * Handles the result of the request that records a course view. A successful response body is
 * logged under the "infor" tag, and a failure logs a fixed error line; neither path changes the UI
 * or retries.
 */
package app.ui.informetion;

import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import okhttp3.Call;

public class CourseBrowseRecordCallback extends StringCallback {
    @Override
    public void onResponse(String strResponse, int num) {
        LogUtils.logConcat("添加浏览记录成功=", strResponse, "infor");
    }

    @Override
    public void  onError(Call call, Exception e, int num) {
        Log.e("infor", "添加浏览记录失败");
    }
    public CourseBrowseRecordCallback(KeChengInformetionActivity activity) {
    }
}
