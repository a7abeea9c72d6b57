// Stand-in for ImagePicker under its R8 name e.o.a.a.a_2 (a getInstance, e title, f camera, g image,
// h video, d single type, c max count, b loader, i start).
package e.o.a.a;

import android.app.Activity;

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final ImagePicker picker = ImagePicker.getInstance();

    public static a_2 a() {
        return INSTANCE;
    }

    public a_2 e(String title) {
        picker.setTitle(title);
        return this;
    }

    public a_2 f(boolean showCamera) {
        picker.showCamera(showCamera);
        return this;
    }

    public a_2 g(boolean showImage) {
        picker.showImage(showImage);
        return this;
    }

    public a_2 h(boolean showVideo) {
        picker.showVideo(showVideo);
        return this;
    }

    public a_2 d(boolean singleType) {
        picker.setSingleType(singleType);
        return this;
    }

    public a_2 c(int maxCount) {
        picker.setMaxCount(maxCount);
        return this;
    }

    public a_2 b(ImageLoader loader) {
        picker.setImageLoader(loader);
        return this;
    }

    public void i(Activity activity, int requestCode) {
        picker.start(activity, requestCode);
    }
}
