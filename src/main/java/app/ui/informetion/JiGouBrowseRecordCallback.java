/*
 * Handles the result of the request that records a browse of the JiGou detail page. The response
 * body is logged on success and a fixed message on failure, both with an empty log tag, and
 * nothing else changes.
 */
package app.ui.informetion;

import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;

import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;

import okhttp3.Call;

public class JiGouBrowseRecordCallback extends StringCallback {
    @Override
    public void onResponse(String str, int num) {
        LogUtils.logConcat("添加浏览机构详情记录成功", str, "");
    }

    @Override
    public void onError(Call call, Exception e, int num) {
        Log.e("", "添加浏览机构详情记录失败");
    }
    public JiGouBrowseRecordCallback(JiGouInformetionActivity activity) {
    }
}
