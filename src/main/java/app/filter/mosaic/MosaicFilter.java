/*
 * Mosaic brush that stamps a small tile onto the result image at each touch point. init sets up
 * the result canvas, a 72x72 preview tile and fixed options, and prepares the mask image on a
 * background thread, which BitmapAssigner stores later on the UI thread. drawAt copies the mask
 * around the point into the tile and draws the scaled tile back centred there.
 */
package app.filter.mosaic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.media.frame.FrameData;
import app.utils.BitmapUtils;
import app.utils.GlRunner;
import app.utils.device.DeviceUtils;
import app.utils.image.Direction;
import app.edit.options.FilterParams;
import app.edit.options.MosaicOption;

/**
 * 马赛克类型处理
 *
 */
public final class MosaicFilter extends MosaicProcessor
{

    public FrameData imageSource; // 图像源
    public Canvas previewCanvas;
    public Bitmap maskBitmap;

    /**
     * 在画布指定位置绘制内容
     *
     * @param x 源图位置
     * @param y 源图位置
     * @param scale 缩放比例
     */
    @Override
    public void drawAt(float x, float y, float sx, float scale, float sy)
    {
        // The mask arrives asynchronously after init and stays null without an imageSource; until
        // then strokes draw nothing.
        if (this.maskBitmap == null) return;

        int maxW = this.sourceBitmap != null ? this.sourceBitmap.getWidth() : 0;
        int maxH = this.sourceBitmap != null ? this.sourceBitmap.getHeight() : 0;

        // 坐标判断
        if (!(x >= 0 && x < maxW && y >= 0 && y < maxH)) return;

        maxW = this.sourceBitmap.getWidth();
        maxH = this.sourceBitmap.getHeight();

        // 边界判断
        if (!(x >= 0 && x < maxW && y >= 0 && y < maxH)) return;

        // Snaps to whole pixels, e.g. 10.6 becomes 11.
        x = Math.round(x);
        y = Math.round(y);

        // 预览尺寸
        float scaledWidth = this.previewBitmap.getWidth() * scale;

        // Puts mask point (x, y) at the tile centre: with a 72-pixel tile and scale 2, scaledWidth
        // is 144 and x maps to x/2 + (72 - x)/2 = 36; width serves both axes, as the tile is
        // square.
        Matrix matrix = new Matrix();
        matrix.postScale(1f / scale, 1f / scale);
        matrix.postTranslate((scaledWidth / 2 - x) / scale, (scaledWidth / 2 - y) / scale);

        Paint paint = new Paint();
        // SRC_ATOP keeps the preview's existing alpha, so mask pixels only land where the preview
        // is already non-transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        this.previewCanvas.drawBitmap(this.maskBitmap, matrix, paint);

        // Inverse of the first matrix: the tile centre returns to (x, y), since 36 * 2 + x - 72 =
        // x, covering a 144-pixel square.
        matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(x - scaledWidth / 2, y - scaledWidth / 2);

        paint = new Paint();
        // SRC_OVER blends the tile over what earlier strokes left on the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        this.resultCanvas.drawBitmap(this.previewBitmap, matrix, paint);

    }

    /**
     * 初始化
     *
     * @param filterBitmap 滤镜遮罩
     * @param sourceBitmap 源位图
     * @param blockSize 块大小
     */
    @Override
    public void init(Bitmap filterBitmap, Bitmap sourceBitmap, int blockSize)
    {
        // The base init keeps the source bitmap and block size and allocates the same-sized result
        // bitmap and its canvas; the mask comes later from the background task.
        super.init(this.maskBitmap, sourceBitmap, blockSize);

        GlRunner.runInBackground(new Runnable()
        {
            @Override
            public void run()
            {
                Bitmap bitmap;
                FrameData imageSource = MosaicFilter.this.imageSource;

                if (imageSource == null)
                {
                    bitmap = null;
                }
                else
                {
                    // 创建并纠正
                    bitmap = imageSource.process(MosaicFilter.this.sourceBitmap, Direction.Up, 0f);
                    // Redraws through a colour matrix that keeps red, green and blue and sets
                    // every alpha to 255, giving an opaque copy.
                    if (DeviceUtils.needsOpaqueBitmap())
                    {
                        Bitmap grey = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

                        Canvas canvas = new Canvas(grey);
                        ColorMatrix colorMatrix = new ColorMatrix();
                        colorMatrix.set(new float[] {1, 0, 0, 0, 0, 0, 1, 0, 0, 0,
                                                     0, 0, 1, 0, 0, 0, 0, 0, 0, 255});

                        Paint paint = new Paint();
                        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                        canvas.drawBitmap(bitmap, new Matrix(), paint);

                        bitmap = grey;
                    }
                }

                GlRunner.runOnUiThread(new BitmapAssigner(MosaicFilter.this, bitmap));
            }
        });

        // 更新参数
        MosaicOption options = new MosaicOption();
        options.id = -1;
        options.code = "";
        options.name = "";

        // Fixed mosaic options; because setOptions is overridden as a no-op, these stay unless
        // options is assigned directly.
        options.setType(MosaicOption.Type.TypeMosaic);

        this.options = options;

        // Fixed 72x72 tile that drawAt fills from the mask through previewCanvas.
        this.previewBitmap =  BitmapUtils.createBitmap(72, 72, Color.BLACK);

        this.previewCanvas =  new Canvas(this.previewBitmap);

    }

    /**
     * 设置参数
     *
     * @param options 参数
     */
    @Override
    public void setOptions(MosaicOption options) { }

    /**
     * 更新尺寸
     *
     * @param options 参数
     */
    @Override
    public void updateSize(FilterParams options)
    {
        if (options == null) return;

        // E.g. a percent of 0.1 gives (2 - 1) * 48 = 48 and 0.5 gives 432; below 0.05 the radius
        // goes negative.
        this.radius = (int) ((BitmapUtils.getPercent(options) * 20.0 - 1.0) * 48.0);
    }


    /**
     * 缩放系数
     *
     * @param value 不同马赛克类型有不同的缩放系数
     * @return 缩放系数
     */
    @Override
    public float scaleFactor(float value)
    {
        // A value of 10 gives 1.0, against 8.0 in the base class.
        return value * 0.1f;
    }
}
