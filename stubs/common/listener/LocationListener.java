// Stand-in: AMap's listener for the map's own location changes (AMap.OnMyLocationChangeListener), as the app names it.
package common.listener;

public interface LocationListener {
}
