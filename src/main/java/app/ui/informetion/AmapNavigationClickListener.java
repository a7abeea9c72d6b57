/*
 * Builds a route-planning URI from the coordinates held on InformetionLocationActivity and hands
 * it to the external map app whose package is checked first. If that package is absent, a short
 * toast is shown instead. The saved start point is optional, but the destination latitude and
 * longitude are always parsed, so they must hold numbers or Double.valueOf throws.
 */
package app.ui.informetion;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ralteto.app.activities.activity.home.InformetionLocationActivity;

import app.listeners.CommonUtils;
import app.misc.DialogUtils;

public class AmapNavigationClickListener implements View.OnClickListener {

    public final InformetionLocationActivity activity;

    public AmapNavigationClickListener(InformetionLocationActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        if (DialogUtils.isAppInstalled("com.autonavi.minimap")) {
            DialogUtils.dismissDialog();

            // An empty saved latitude or longitude becomes 0, and a start latitude of 0 is then
            // taken as meaning there is no origin.
            double slatitude = CommonUtils.isEmpty(activity.savedLatitude) ? 0 : Double.valueOf(activity.savedLatitude);
            double slongitude = CommonUtils.isEmpty(activity.savedLongitude) ? 0 : Double.valueOf(activity.savedLongitude);
            String sname = activity.name;
            double dlatitude = Double.valueOf(activity.latitude);
            double dlongitude = Double.valueOf(activity.longitude);


            String dname = activity.address;
            StringBuilder builder = new StringBuilder("amapuri://route/plan?sourceApplication=sampleapp");
            // With saved "31.2"/"121.5" and a destination of 30.0/120.0 the result ends in
            // &sname=<encoded name>&slat=31.2&slon=121.5&dlat=30.0&dlon=120.0&dname=<encoded
            // address>&dev=0&t=0. Without a saved latitude the sname/slat/slon part is skipped.
            if (slatitude != 0) {
                builder.append("&sname=").append(Uri.encode(sname)).append("&slat=").append(slatitude).append("&slon=").append(slongitude);
            }
            builder.append("&dlat=").append(dlatitude)
                    .append("&dlon=").append(dlongitude)
                    .append("&dname=").append(Uri.encode(dname));
            String url = builder.append("&dev=").append(0)
                    .append("&t=").append(0)
                    .toString();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Setting the package restricts the intent to that app, so the URI is not resolved by
            // any other installed app.
            intent.setPackage("com.autonavi.minimap");
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
        }
    }
}
