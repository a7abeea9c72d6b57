package app.ui.binding;

import com.ralteto.app.activities.activity.my.LocationActivity;

import common.listener.LocationListener;

/**
 * Empty LocationListener. The activity passed in is not kept.
 */
public class LocationListenerStub implements LocationListener {
    public LocationListenerStub(LocationActivity activity) {
    }
}
