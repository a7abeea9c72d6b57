// Stand-in for ImagePicker under the renamed spelling picker.MediaPicker.
package picker;

import android.app.Activity;

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class MediaPicker {
    private static final MediaPicker INSTANCE = new MediaPicker();
    private final ImagePicker picker = ImagePicker.getInstance();

    public static MediaPicker getInstance() {
        return INSTANCE;
    }

    public MediaPicker setTitle(String title) {
        picker.setTitle(title);
        return this;
    }

    public MediaPicker showCamera(boolean show) {
        picker.showCamera(show);
        return this;
    }

    public MediaPicker showImage(boolean show) {
        picker.showImage(show);
        return this;
    }

    public MediaPicker showVideo(boolean show) {
        picker.showVideo(show);
        return this;
    }

    public MediaPicker setSingleType(boolean singleType) {
        picker.setSingleType(singleType);
        return this;
    }

    public MediaPicker setMaxCount(int maxCount) {
        picker.setMaxCount(maxCount);
        return this;
    }

    public MediaPicker setImageLoader(ImageLoader loader) {
        picker.setImageLoader(loader);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        picker.start(activity, requestCode);
    }
}
