// Stand-in for Universal-Image-Loader's ImageLoader under the name e.t.a.b.d_2 (e = getInstance, c = displayImage): forwards to the real JAR.
package e.t.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 e() {
        return INSTANCE;
    }

    public void c(String uri, ImageView imageView, DisplayImageOptions options) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageView, options);
    }
}
