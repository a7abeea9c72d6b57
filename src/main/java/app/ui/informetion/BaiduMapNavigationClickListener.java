/*
 * Opens a driving route in the external map app whose package is checked first. Each coordinate is
 * converted with DialogUtils.convertToBaidu before it goes into the URI. The destination is always
 * included, and the origin only when a saved latitude exists. If the app is missing, a toast is
 * shown instead.
 */
package app.ui.informetion;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ralteto.app.activities.activity.home.InformetionLocationActivity;

import app.listeners.CommonUtils;
import app.misc.DialogUtils;

public class BaiduMapNavigationClickListener implements View.OnClickListener {

    public final InformetionLocationActivity activity;

    public BaiduMapNavigationClickListener(InformetionLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (DialogUtils.isAppInstalled("com.baidu.BaiduMap")) {
            DialogUtils.dismissDialog();
            double slatitude = CommonUtils.isEmpty(activity.savedLatitude) ? 0 : Double.valueOf(activity.savedLatitude);
            double slongitude = CommonUtils.isEmpty(activity.savedLongitude) ? 0 : Double.valueOf(activity.savedLongitude);
            String sname = activity.name;
            double dlatitude = Double.valueOf(activity.latitude);
            double dlongitude = Double.valueOf(activity.longitude);
            String dname = activity.address;

            // The array returned by convertToBaidu is read as [latitude, longitude], both for the
            // destination here and for the origin below.
            double[] bdll = DialogUtils.convertToBaidu(dlatitude, dlongitude);
            StringBuilder builder = new StringBuilder("baidumap://map/direction?mode=driving&");
            // A start latitude of 0, including the value an empty saved latitude is mapped to,
            // leaves the origin out, so the URI carries only the destination.
            if (slatitude != 0) {
                double[] slocation = DialogUtils.convertToBaidu(slatitude, slongitude);
                slatitude = slocation[0];
                slongitude = slocation[1];
                // Names are percent-encoded with Uri.encode because they sit inside the
                // latlng:...|name:... value. The converted coordinates are appended as plain
                // doubles.
                builder.append("origin=latlng:").append(slatitude).append(",").append(slongitude).append("|name:").append(Uri.encode(sname));
            }
            String url = builder.append("&destination=latlng:").append(bdll[0]).append(",").append(bdll[1]).append("|name:").append(Uri.encode(dname)).toString();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.baidu.BaiduMap");
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
        }
    }
}
