// Stand-in for Universal-Image-Loader's ImageLoader under the name e.t.a.b.ImageLoader (e = getInstance, c = displayImage): forwards to the real JAR.
package e.t.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader e() {
        return INSTANCE;
    }

    public void c(String uri, ImageView imageView, DisplayImageOptions options) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageView, options);
    }
}
