// Stand-in for AndroidX core RoundedBitmapDrawable: draws its bitmap scaled to the bounds, as a circle once setCircular(true).
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public abstract class RoundedBitmapDrawable extends Drawable {
    final Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private boolean mCircular;

    /**
     * res is ignored, so the intrinsic size is the raw bitmap pixel size; the library scales it to
     * the display density of res.
     */
    RoundedBitmapDrawable(Resources res, Bitmap bitmap) {
        mBitmap = bitmap;
        if (bitmap != null) {
            mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    public void setCircular(boolean circular) {
        mCircular = circular;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        Rect r = getBounds();
        Matrix m = new Matrix();
        m.setRectToRect(new android.graphics.RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()),
                new android.graphics.RectF(r), Matrix.ScaleToFit.FILL);
        mPaint.getShader().setLocalMatrix(m);
        if (mCircular) {
            float radius = Math.min(r.width(), r.height()) / 2f;
            canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), radius, mPaint);
        } else {
            canvas.drawRect(r, mPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap == null ? -1 : mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap == null ? -1 : mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always TRANSLUCENT here, while the library reports OPAQUE for an unrounded bitmap
        // without alpha that fills its bounds at full alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
