// Stand-in for ImagePicker under the renamed spelling app.media.PictureSelector.
package app.media;

import android.app.Activity;

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class PictureSelector {
    private static final PictureSelector INSTANCE = new PictureSelector();
    private final ImagePicker picker = ImagePicker.getInstance();

    public static PictureSelector getInstance() {
        return INSTANCE;
    }

    public PictureSelector setTitle(String title) {
        picker.setTitle(title);
        return this;
    }

    public PictureSelector showCamera(boolean show) {
        picker.showCamera(show);
        return this;
    }

    /** The picker does not crop; the call is kept. */
    public PictureSelector setCrop(boolean crop) {
        return this;
    }

    /** The picker does not edit photos; the call is kept. */
    public PictureSelector setEditAfterCapture(boolean edit) {
        return this;
    }

    public PictureSelector setSingleType(boolean singleType) {
        picker.setSingleType(singleType);
        return this;
    }

    public PictureSelector setMaxCount(int maxCount) {
        picker.setMaxCount(maxCount);
        return this;
    }

    public PictureSelector setImageLoader(ImageLoader loader) {
        picker.setImageLoader(loader);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        picker.start(activity, requestCode);
    }
}
