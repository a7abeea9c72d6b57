// Stand-in for ImagePicker under the renamed spelling app.picture.ImageChooser.
package app.picture;

import android.app.Activity;

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class ImageChooser {
    private static final ImageChooser INSTANCE = new ImageChooser();
    private final ImagePicker picker = ImagePicker.getInstance();

    public static ImageChooser getInstance() {
        return INSTANCE;
    }

    public ImageChooser setTitle(String title) {
        picker.setTitle(title);
        return this;
    }

    public ImageChooser setShowCamera(boolean show) {
        picker.showCamera(show);
        return this;
    }

    public ImageChooser setShowImage(boolean show) {
        picker.showImage(show);
        return this;
    }

    public ImageChooser setShowVideo(boolean show) {
        picker.showVideo(show);
        return this;
    }

    public ImageChooser setSingleType(boolean singleType) {
        picker.setSingleType(singleType);
        return this;
    }

    public ImageChooser setMaxCount(int maxCount) {
        picker.setMaxCount(maxCount);
        return this;
    }

    public ImageChooser setImageLoader(ImageLoader loader) {
        picker.setImageLoader(loader);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        picker.start(activity, requestCode);
    }
}
