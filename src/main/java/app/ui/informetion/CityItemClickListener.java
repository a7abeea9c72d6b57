/*
 * Saves the tapped city as the current location when a row in the city list is clicked. It takes
 * the tapped name from the activity's cityNames, then scans cityItems for entries whose phone
 * field equals it. In those entries the fields hold the city data filled in by CityListCallback:
 * phone holds the city name, email the latitude, address the longitude and name the city code. For
 * each match it writes these to AppPreferences and starts a reverse geocode.
 */
package app.ui.informetion;

import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.home.SelectCityActivity;

import app.data.model.ProfileInfo;
import app.listeners.AppPreferences;
import util.log.LogUtils;

public class CityItemClickListener implements AdapterView.OnItemClickListener {

    public final SelectCityActivity.BannerHeaderAdapter adapter;

    public CityItemClickListener(SelectCityActivity.BannerHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position must be a valid index into cityNames, or get throws.
        String name = adapter.activity.cityNames.get(position);
        LogUtils.log("获取选择的名称city=", name, "select");
        for (int i = 0; i < adapter.activity.cityItems.size(); i++) {
            ProfileInfo info = adapter.activity.cityItems.get(i);
            if (info != null) {
                String name2 = info.name;
                String email = info.email;
                String address = info.address;
                String phone = info.phone;
                // The loop does not stop at the first match, so if several entries share a name,
                // the last one's values are the ones left in preferences.
                if (name.equals(phone)) {
                    AppPreferences.getInstance().putString(adapter.activity,
                            AppPreferences.getInstance().locationLatitude, email);
                    AppPreferences.getInstance().putString(adapter.activity,
                            AppPreferences.getInstance().locationLongitude, address);
                    AppPreferences.getInstance().putString(adapter.activity,
                            AppPreferences.getInstance().locationCity, phone);
                    AppPreferences.getInstance().putString(adapter.activity,
                            AppPreferences.getInstance().cityCode, name2);
                    // Latitude and longitude are passed as the raw strings from the list response.
                    SelectCityActivity.reverseGeocode(adapter.activity, email, address);
                }
            }
        }
    }
}
