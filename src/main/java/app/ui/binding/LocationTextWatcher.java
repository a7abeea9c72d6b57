/*
 * Starts a nearby-place search on the location screen on every text change in the search field.
 * The latest text is kept in the activity's keyword field.
 */
package app.ui.binding;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralteto.app.activities.activity.my.LocationActivity;

public class LocationTextWatcher implements android.text.TextWatcher {
    private final LocationActivity activity;

    public LocationTextWatcher(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.keyword = String.valueOf(s);
        // An emptied field still sets keyword to "" but starts no search.
        if("".equals(activity.keyword)){
            return;
        }else{
            LocationActivity.searchNearbyPois(activity, activity.keyword);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
