/*
 * Holds one bitmap for the mosaic processor's save queue, keyed by a creation timestamp that also
 * names its file; once the item is on disk, release deletes that file, and before that it recycles
 * the bitmap.
 */
package app.filter.mosaic;

import android.graphics.Bitmap;

import app.Environment2;
import app.utils.BitmapUtils;
import app.utils.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 缓存项
 *
 */
public class CacheItem
{
    public Bitmap bitmap;
    /**
     * Millisecond precision; two items created in the same millisecond share a key and a file
     * name.
     */
    public String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date());
    public boolean onDisk = false;
    public int width;
    public int height;

    public CacheItem(Bitmap bitmap)
    {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    public void release()
    {
        if(this.onDisk)
        {
            Environment2.getInstance();
            File cacheFile = new File((File) null, this.getFileName());
            FileUtils.delete(cacheFile);
        }
        else BitmapUtils.recycle(this.bitmap);
    }

    public String getFileName()
    {
        return String.format("smudgeCache_%s.tmp", this.timestamp);
    }
}
