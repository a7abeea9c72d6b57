/*
 * Supplies images for Html.fromHtml text by returning an empty drawable at once and filling it
 * when the image loader finishes in the background. On completion the bitmap is scaled to the text
 * view's available width, stored in the drawable with matching bounds, and the text is assigned
 * again so the view lays out with the new image size.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class HtmlImageGetter implements Html.ImageGetter {

    public TextView textView;
    public int screenWidth;

    public HtmlImageGetter(Context context, TextView textView) {
        this.textView = textView;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public Drawable getDrawable(String source) {
        final ScaledDrawable drawable = new ScaledDrawable();

        ImageLoader imageLoader = ImageLoader.getInstance();
        SimpleImageLoadingListener listener = new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // 按TextView可用宽度缩放图片
                float scaleWidth = ((float) (screenWidth - textView.getLeft() * 2)) / loadedImage.getWidth(); 
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleWidth);
                Bitmap resizedBitmap = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), matrix, true);
                drawable.bitmap = resizedBitmap;
                drawable.setBounds(0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight());
                if (textView != null) {
                    textView.invalidate();
                    // Assigning the same text again makes the view re-measure using the drawable's
                    // new bounds.
                    textView.setText(textView.getText());
                }

            }
        };
        // Throws if ImageLoader was never initialised. With no size and no options it loads at the
        // configured maximum size and default options, without binding to a view, so the listener
        // is the only way the result arrives.
        imageLoader.loadImage(source, null, null, listener, null);

        return drawable;
    }

    /**
     * Draws only its bitmap field at the origin; until loading completes its bounds are empty and
     * nothing is drawn.
     */
    public class ScaledDrawable extends BitmapDrawable {

        public Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null)
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
        }
    }
}
