/*
 * Decodes each picture synchronously on the calling thread, sampling it down by a power of two
 * chosen from its size, and sets the result on the ImageView.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Shows local pictures for the image picker: thumbnails scaled down to about 300 px, previews at
 * up to 1080 px.
 */
public class PictureLoader implements ImageLoader {

    public static final int THUMB_SIZE = 300;
    public static final int PREVIEW_SIZE = 1080;

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // Thumbnails use the smaller target, so grid cells hold less memory.
        imageView.setImageBitmap(decode(imagePath, THUMB_SIZE));
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        imageView.setImageBitmap(decode(imagePath, PREVIEW_SIZE));
    }

    /** Nothing is cached, so there is nothing to clear. */
    @Override
    public void clearMemoryCache() {
    }

    /** Decodes the file at the largest power-of-two step that keeps both sides at least maxSize. */
    public static Bitmap decode(String path, int maxSize) {
        // A bounds-only pass comes first, to learn the size without allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: 4000x3000 with maxSize 1080 stops at sample 2, giving 2000x1500; with 300 it
        // stops at 8, giving 500x375.
        while (options.outWidth / (sample * 2) >= maxSize && options.outHeight / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
