/*
 * Wraps a horizontally scrolling row of thumbnails in a FrameLayout. addBitmap appends images to
 * the row inside ScrollStrip, and ScrollStrip.setPercent scrolls that row to a fraction of its
 * width.
 */
package com.ralteto.app.activities.tusdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Thumbnail strip of the effect panel; scrollView follows the play position in percent.
 */
public class TuSdkMovieScrollPlayLineView extends FrameLayout {
    public final ScrollStrip scrollView;

    public TuSdkMovieScrollPlayLineView(Context context) {
        this(context, null);
    }

    public TuSdkMovieScrollPlayLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollStrip(context);
        addView(scrollView);
    }

    public void addBitmap(Bitmap bitmap) {
        ImageView image = new ImageView(getContext());
        image.setImageBitmap(bitmap);
        // Tiles are 50 by 50 pixels and appear in call order.
        scrollView.strip.addView(image, new LinearLayout.LayoutParams(50, 50));
    }

    public static class ScrollStrip extends HorizontalScrollView {
        public final LinearLayout strip;
        /**
         * The last value passed to setPercent; it is only stored.
         */
        public float percent;

        public ScrollStrip(Context context) {
            super(context);
            strip = new LinearLayout(context);
            addView(strip);
        }

        public void setPercent(float percent) {
            this.percent = percent;
            // Used as a fraction, not 0 to 100: 0.25 on an 800 px row scrolls to 200. The width is
            // 0 before layout, so earlier calls stay at 0.
            scrollTo((int) (strip.getWidth() * percent), 0);
        }
    }
}
