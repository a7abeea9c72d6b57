/*
 * Handles the child-list response for the purchase screen. On code "200" it refills the activity's
 * babyList from the data array. If the list ends up empty it resets the selection; otherwise it
 * selects row 0 and copies that entry's id and name into childId, childName and the selector
 * title. Other codes show the server message.
 */
package app.baoming.pay;

import android.util.Log;

import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;

import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BabyListCallback extends StringCallback {

    private final BaoMingBuyActivity activity;

    public BabyListCallback(final BaoMingBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response, int id) {

        final String resultStr = response;
        LogUtils.logConcat("宝宝列表获取成功=", resultStr, "baoming");

        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            String code = jsonObject.optString("code");
            if (code != null && code.equals("200")) {

                final JSONArray jsonArray = jsonObject.optJSONArray("data");
                // A missing or empty data array skips the clear, so entries from an earlier load
                // stay in babyList and still decide the branch below.
                if (jsonArray != null && jsonArray.length() > 0) {

                    this.activity.babyList.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {

                        final JSONObject babyModel = (JSONObject) jsonArray.opt(i);
                        // Null entries are skipped, so babyList holds only objects.
                        if (babyModel == null) {
                            continue;
                        }

                        this.activity.babyList.add(babyModel);
                    }

                }

                if (this.activity.babyList == null || this.activity.babyList.size() <= 0) {
                    this.activity.childId = "";
                    this.activity.childName = "";
                    this.activity.baomingZhifuSelectBabyTitle.setText("宝宝选择");
                    return;
                }

                // Row 0 is handed to selectBaby before its id and name are copied, so the first
                // child becomes the default choice.
                BaoMingBuyActivity.selectBaby(this.activity, 0);

                final JSONObject babyModel = this.activity.babyList.get(0);
                if (babyModel == null) {
                    return;
                }

                this.activity.childId = babyModel.optString("id");
                this.activity.childName = babyModel.optString("name");
                this.activity.baomingZhifuSelectBabyTitle.setText(this.activity.childName);

            } else {
                // Unlike optString, getString throws when there is no message; that lands in the
                // catch below and no toast appears.
                CommonUtils.showCenterToast(this.activity,jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network failure only logs; babyList and the current selection stay as they were.
        Log.e("baoming", "宝宝列表获取失败");
    }

}
