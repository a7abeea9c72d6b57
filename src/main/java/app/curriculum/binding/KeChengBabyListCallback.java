/*
 * Handles the baby-list response for KeChengFragment. With a non-empty data array, it shows the
 * course list and the picker, binds the first baby's details, and installs a
 * KeChengBiaoSelectBabyAdapter and a BabySelectItemClickListener over that same array. An empty or
 * missing array hides both lists behind their empty views and resets the name label. A code other
 * than "200" shows the server message as a toast. BabySelectItemClickListener reaches the fragment
 * through this callback's fragment field.
 */
package app.curriculum.binding;

import android.util.Log;
import android.view.View;

import com.ralteto.app.activities.activity.adapter.kechengbiao.KeChengBiaoSelectBabyAdapter;
import com.ralteto.app.activities.activity.fragment.KeChengFragment;

import app.listeners.CommonUtils;
import util.log.LogUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeChengBabyListCallback extends StringCallback {

    public final KeChengFragment fragment;

    @Override
    public void onResponse(String body, int action) {
        LogUtils.logInfo("宝宝列表获取成功=", body, "kechengbiao");
        try {
            // 获取宝宝列表数据
            JSONObject obj = new JSONObject(body);
            String code = obj.optString("code");
            // optString yields "" for a missing code, which fails the equality test and takes the
            // message branch.
            if (code != null && code.equals("200")) {
                JSONArray arr = obj.optJSONArray("data");
                if (arr != null && arr.length() > 0) {
                    // 显示课程列表
                    fragment.kechengbiaoAllMylist.setVisibility(View.VISIBLE);
                    fragment.kechengbiaoKong.setVisibility(View.GONE);
                    // 取出第一个宝宝信息
                    JSONObject first_baby = (JSONObject) arr.opt(0);
                    if (first_baby != null) {
                        // Only the first baby is bound here; later choices arrive through
                        // BabySelectItemClickListener.
                        KeChengFragment.bindBabyInfo(fragment, first_baby);
                    }

                    // 显示切换宝宝布局
                    fragment.curriculumSelectBabyList.setVisibility(View.VISIBLE);
                    fragment.curriculumSelectBabyKong.setVisibility(View.GONE);

                    // 绑定宝宝列表
                    KeChengBiaoSelectBabyAdapter adapter = new KeChengBiaoSelectBabyAdapter(fragment.getActivity(), arr);
                    fragment.curriculumSelectBabyList.setAdapter(adapter);
                    // The listener gets the same arr and adapter, so a tapped position indexes arr
                    // directly and updates this adapter's selection.
                    fragment.curriculumSelectBabyList.setOnItemClickListener(new BabySelectItemClickListener(this, arr, adapter));
                } else {
                    // 隐藏课程列表，显示空布局
                    fragment.kechengbiaoAllMylist.setVisibility(View.GONE);
                    fragment.kechengbiaoKong.setVisibility(View.VISIBLE);
                    // 隐藏切换宝宝列表，显示空布局
                    fragment.curriculumSelectBabyList.setVisibility(View.GONE);
                    fragment.curriculumSelectBabyKong.setVisibility(View.VISIBLE);
                    // 更新查询名称
                    fragment.kechengbiaoAllName.setText("所有课程");
                }
            }else {
                // 失败
                String message = obj.getString("message");
                // The message was read with getString, which throws when the key is absent; the
                // catch below then prints the trace and no toast appears.
                CommonUtils.showCenterToast(fragment.getActivity(), message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception e, int action) {
        // Only logged; the visibility of both lists and their empty views is left as it was.
        Log.e("kechengbiao", "宝宝列表获取失败");
    }

    public KeChengBabyListCallback(KeChengFragment fragment) {
        this.fragment = fragment;
    }
}
