// Stand-in for UMeng share's UMImage: a bitmap (or an image URL) to share, with its compression style and format.
package app.share.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageData extends ShareTarget {
    public enum ShareImageOption { SCALE, QUALITY }

    public Bitmap bitmap;
    public String url;
    public ShareImageOption option = ShareImageOption.SCALE;
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public ImageData(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ImageData(Context context, String url) {
        this.url = url;
    }

    public ImageData(Context context, int resId) {
        this(context, BitmapFactory.decodeResource(context.getResources(), resId));
    }
}
