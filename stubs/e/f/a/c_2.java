// Stand-in for Glide under its R8 name e.f.a.c_2 (d = with, n = load, s = into): loads through Universal-Image-Loader.
package e.f.a;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class c_2 {

    /** with(context) */
    public static c_2 d(Context context) {
        return new c_2();
    }

    /** A request for one url; s(view) = into. */
    public static class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        public void s(ImageView view) {
            ImageLoader.getInstance().displayImage(url, view);
        }
    }

    /** load(url) */
    public Request n(String url) {
        return new Request(url);
    }
}
