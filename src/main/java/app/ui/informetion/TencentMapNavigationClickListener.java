/*
 * Starts a driving route in the external map app for the checked package, passing encoded names
 * and raw coordinates in the query. When that package is absent, a short toast is shown instead.
 * The origin is added only when a saved latitude exists.
 */
package app.ui.informetion;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ralteto.app.activities.activity.home.InformetionLocationActivity;

import app.listeners.CommonUtils;
import app.misc.DialogUtils;

public class TencentMapNavigationClickListener implements View.OnClickListener {

    public final InformetionLocationActivity activity;

    public TencentMapNavigationClickListener(InformetionLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (DialogUtils.isAppInstalled("com.tencent.map")) {
            double slatitude = CommonUtils.isEmpty(activity.savedLatitude) ? 0 : Double.valueOf(activity.savedLatitude);
            double slongitude = CommonUtils.isEmpty(activity.savedLongitude) ? 0 : Double.valueOf(activity.savedLongitude);
            String sname = activity.name;
            double dlatitude = Double.valueOf(activity.latitude);
            double dlongitude = Double.valueOf(activity.longitude);
            String dname = activity.address;

            // Each later parameter begins with &, so the fixed type, policy and referer values
            // must stay first in the base string.
            StringBuilder builder = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=demoapp");
            if (slatitude != 0) {
                // From the saved values "31.2" and "121.5" this appends &from=<encoded
                // name>&fromcoord=31.2,121.5. An empty or 0 saved latitude skips this step.
                builder.append("&from=").append(Uri.encode(sname)).append("&fromcoord=").append(slatitude).append(",").append(slongitude);
            }
            // tocoord is written latitude first, the same order as fromcoord.
            String url = builder.append("&to=").append(Uri.encode(dname)).append("&tocoord=").append(dlatitude).append(",").append(dlongitude).toString();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.tencent.map");
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
        }
    }
}
