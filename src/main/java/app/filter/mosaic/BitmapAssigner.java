/*
 * Runnable that stores a bitmap as a MosaicFilter's mask when run; MosaicFilter.init posts it
 * through GlRunner.runOnUiThread once its background work ends.
 */
package app.filter.mosaic;

import android.graphics.Bitmap;

/**
 * 设置遮罩层位图
 *
 */
public class BitmapAssigner implements Runnable
{
    public final MosaicFilter owner;
    public final Bitmap bitmap;

    @Override
    public void run()
    {
        this.owner.maskBitmap = this.bitmap;
    }

    public BitmapAssigner(MosaicFilter filter, Bitmap bitmap)
    {
        this.owner = filter;
        this.bitmap = bitmap;
    }
}
