// Stand-in: AMap search's GeocodeSearch, as the app names it (handler = the search that runs the queries).
package app.geo.geocoder;

import android.content.Context;

import app.geo.api.GeoSearchHandler;
import app.misc.GeocodeSearchImpl;

public class GeoSearcher {
    public final GeoSearchHandler handler = new GeocodeSearchImpl();

    public GeoSearcher(Context context) { }

    public interface SearchListener {
        void saveSelectedCity(ReverseGeoResult result, int rCode);
    }
}
