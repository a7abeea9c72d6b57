/*
 * AMap my-location change listener whose constructor ignores the activity it receives.
 */
package app.ui.binding;

import com.ralteto.app.activities.activity.my.LocationActivity;

import com.amap.api.maps2d.AMap;

public class LocationListenerStub implements AMap.OnMyLocationChangeListener {
    public LocationListenerStub(LocationActivity activity) {
    }
}
