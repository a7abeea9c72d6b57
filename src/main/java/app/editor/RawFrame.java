/*
 * Holds one image frame in memory as pixel bytes, a pixel format, a size and a timestamp, and can
 * copy it into an Android Bitmap.
 */
package app.editor;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * 内存中的一帧图像
 */
public class RawFrame {
    /**
     * 图像的字节数组
     */
    public byte[] pixels;

    /**
     * 图像的像素格式
     */
    public PixelFormat format;

    /**
     * 图像的宽度
     */
    public int width;

    /**
     * 图像的高度
     */
    public int height;

    /**
     * 图像的时间戳
     */
    public long timestamp;

    public enum PixelFormat {
        ARGB_8888,
        RGB_565,
    }

    public Bitmap toBitmap() {
        Bitmap bitmap = null;
        // A null format falls back to RGB_565, because neither branch below matches it.
        Bitmap.Config conf = Bitmap.Config.RGB_565;
        if (this.format == PixelFormat.ARGB_8888) {
            conf = Bitmap.Config.ARGB_8888;
        } else if (this.format == PixelFormat.RGB_565) {
            conf = Bitmap.Config.RGB_565;
        }
        bitmap = Bitmap.createBitmap(this.width, this.height, conf);
        ByteBuffer buf = ByteBuffer.wrap(this.pixels);
        // copyPixelsFromBuffer throws if pixels is shorter than the bitmap needs, for example 64
        // bytes for a 4x4 ARGB_8888 frame at 4 bytes per pixel.
        bitmap.copyPixelsFromBuffer(buf);
        return bitmap;
    }
}
