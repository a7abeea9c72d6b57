// Stand-in: the short spelling of AMap 2D's BitmapDescriptorFactory (c = fromView).
package e.b.a.d.j;

import android.view.View;

import com.amap.api.maps2d.model.BitmapDescriptor;

public class b_2 {
    public static BitmapDescriptor c(View view) { return new BitmapDescriptor(view); }
}
