/*
 * Handles the city-list response for SelectCityActivity and fills its indexed city picker. The
 * progress HUD is dismissed first, on success or on error, so it closes even when parsing fails. A
 * non-"200" code shows the server message and leaves the activity's lists unchanged. Otherwise
 * cityItems is replaced with one ProfileInfo per JSON object, with the city fields stored in
 * reused fields: cityCode goes to name, cityName to phone, lat to email, lng to address and
 * provinceCode to remark. CityItemClickListener later reads this same mapping, so the two files
 * must change together.
 */
package app.ui.informetion;

import com.ralteto.app.activities.activity.home.SelectCityActivity;

import app.data.model.ProfileInfo;
import app.listeners.CommonUtils;
import app.text.model.EditableText;
import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.contact.adapter.IndexedListData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityListCallback extends StringCallback {

    public final SelectCityActivity activity;
    public final KProgressHUD listener;

    @Override
    public void onResponse(String response, int apiId) {
        String str = response;
        LogUtils.log("获取城市选择成功", str, "jigou");
        if (this.listener != null) {
            this.listener.dismiss();
        }
        try {
            JSONObject json = new JSONObject(str);
            String code = json.optString("code");
            if (CommonUtils.isEmpty(code) || !code.equals("200")) {
                CommonUtils.showCenterToast(this.activity, json.optString("message"));
                return;
            }
            // A new list is created even when data is missing or empty, so a successful reply with
            // no cities clears the previous entries.
            this.activity.cityItems = new ArrayList<>();
            JSONArray data = json.optJSONArray("data");
            if (data != null && data.length() > 0) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject inner = (JSONObject) data.opt(i);
                    if (inner != null) {
                        ProfileInfo profileInfo = new ProfileInfo();
                        String name = inner.optString("cityCode");
                        // Empty values leave the field at its default, which CityItemClickListener
                        // then compares and stores as is.
                        if (!CommonUtils.isEmpty(name)) {
                            profileInfo.name = name;
                        }
                        CommonUtils.isEmpty(inner.optString("cityId"));
                        String email = inner.optString("cityName");
                        if (!CommonUtils.isEmpty(email)) {
                            profileInfo.phone = email;
                        }
                        String address = inner.optString("lat");
                        if (!CommonUtils.isEmpty(address)) {
                            profileInfo.email = address;
                        }
                        String remark = inner.optString("lng");
                        if (!CommonUtils.isEmpty(remark)) {
                            profileInfo.address = remark;
                        }
                        String remark2 = inner.optString("provinceCode");
                        if (!CommonUtils.isEmpty(remark2)) {
                            profileInfo.remark = remark2;
                        }
                        this.activity.cityItems.add(profileInfo);
                    }
                }
            }
            // The adapter is only rebuilt when at least one city was parsed; with zero cities the
            // picker keeps its old contents.
            if (this.activity.cityItems != null && this.activity.cityItems.size() > 0) {
                IndexedListData temp = this.activity.contactAdapter;
                // Sets the adapter's entry click listener and refreshes the item at index 2 before
                // the new list is attached.
                temp.d = new CityPickerBinder(this.activity);
                temp.a.notifyItemChanged(2);
                // Both the key and the display text of each entry are the city name, and they are
                // appended to bannerItems, which is not cleared here.
                for (int i = 0; i < this.activity.cityItems.size(); i++) {
                    EditableText editableText = new EditableText(
                            this.activity.cityItems.get(i).phone, this.activity.cityItems.get(i).phone);
                    this.activity.bannerItems.add(editableText);
                }
                List<EditableText> bannerItems = this.activity.bannerItems;
                // Clears c before b is set to the new list, then notifies observers so the indexed
                // layout redraws.
                temp.c = null;
                temp.b = bannerItems;
                temp.a.notifyChanged();
                this.activity.indexableLayout.setCompareMode(0);
                ArrayList<String> bannerDatas = new ArrayList<>();
                bannerDatas.add("");
                // The header is built with the "☆" index label and a single empty-string entry, so
                // it shows exactly one header row.
                this.activity.bannerAdapter = this.activity.new BannerHeaderAdapter<>("☆", null, bannerDatas);
                this.activity.indexableLayout.addHeaderAdapter(this.activity.bannerAdapter);
            }
        } catch (JSONException e) {
            // A malformed body is only logged; the HUD has already been dismissed.
            e.printStackTrace();
        }
    }

    public CityListCallback(SelectCityActivity activity, KProgressHUD dialog) {
        this.activity = activity;
        this.listener = dialog;
    }

    @Override
    public void onError(okhttp3.Call call, Exception cause, int apiId) {
        LogUtils.logError(cause, LogUtils.newBuilder("获取城市选择失败"), "jigou");
        if (this.listener != null) {
            this.listener.dismiss();
        }
    }
}
