/*
 * Base for mosaic brushes: holds the source, preview and result bitmaps, brush radius and options,
 * and runs a queue that writes cached bitmaps to PNG files one at a time. processNext picks the
 * first item not yet on disk, sets processing and saves it on a single worker thread. The worker
 * posts the item's timestamp to handler, which marks the item on disk, recycles its bitmap, clears
 * processing and calls processNext again until no unsaved item is left.
 */
package app.filter.mosaic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;

import app.Environment2;
import app.struct.Size;
import app.utils.BitmapUtils;
import app.edit.options.FilterParams;
import app.edit.options.MosaicOption;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 马赛克类型处理基类
 *
 */
public abstract class MosaicProcessor
{
    public Bitmap sourceBitmap;
    public Bitmap previewBitmap;
    public Bitmap resultBitmap;
    public Canvas resultCanvas;

    public float radius;
    public int blockSize;

    public MosaicOption options;

    public boolean initialized = false; // 是否已初始化

    public PointF touchPoint = new PointF(0, 0);
    public List<CacheItem> cacheItems;
    public int maxQueue = 5;

    public ExecutorService executor;

    public boolean processing = false;
    public boolean ready = true;

    /**
     * 处理缓存线程发来的消息
     */
    public Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            // The no-argument Handler runs this on the looper of the thread that built the
            // processor, not on the worker.
            if (msg.what == 1)
            {
                Object obj = msg.obj;

                if (obj == null) return;

                String timestamp = (String)obj;

                // Cleared before the lookup so that the processNext call below can start the next
                // save.
                processing = false;

                if (MosaicProcessor.this.cacheItems == null || MosaicProcessor.this.cacheItems.size() <= 0) return;

                Iterator<CacheItem> iterator = MosaicProcessor.this.cacheItems.iterator();

                while (iterator.hasNext())
                {
                    CacheItem item = iterator.next();

                    // 未找到
                    if (!item.timestamp.equals(timestamp)) continue;

                    // 同步
                    synchronized (item)
                    {
                        // 标记为已存储
                        item.onDisk = true;

                        // 释放位图
                        BitmapUtils.recycle(item.bitmap);
                        // Dropping the reference frees memory; later saves of this item reload it
                        // from its file using the stored width and height.
                        item.bitmap = null;
                    }

                    break;
                }

                // Chains to the next unsaved item; an empty list returned earlier and ends the
                // chain.
                MosaicProcessor.this.processNext();
            }
        }
    };

    public final void processNext()
    {

        // ready gates the whole queue and processing keeps at most one save in flight; cacheItems
        // must be non-null past this point.
        if (!this.ready || this.processing) return;

        CacheItem cacheItem = null;

        for (int i = 0; i < this.cacheItems.size(); i++)
        {

            if (!this.cacheItems.get(i).onDisk)
            {
                cacheItem = this.cacheItems.get(i);
                break;
            }

        }

        if (cacheItem == null) return;

        this.processing = true;

        if (this.executor == null)
        {
            this.executor = Executors.newFixedThreadPool(1);
        }

        final CacheItem captured = cacheItem;

        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                Environment2.getInstance();
                File cacheFile = new File((File) null, captured.getFileName());
                Bitmap bitmap;

                // Locks the item as the handler does when it sets onDisk and recycles the bitmap;
                // an item already on disk is read back from its file at the stored size.
                synchronized (captured)
                {
                    if (captured.onDisk)
                    {
                        Environment2.getInstance();
                        File bitmapFile = new File((File) null, captured.getFileName());
                        bitmap = BitmapUtils.loadBitmap(bitmapFile, new Size(captured
                                .width, captured.height), 0, true, true);
                    }
                    else bitmap = captured.bitmap;

                }

                // Writes a PNG to the item's file, then reports its timestamp as message 1 for the
                // handler.
                BitmapUtils.saveBitmap(cacheFile, bitmap, 100, Bitmap.CompressFormat.PNG);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = captured.timestamp;

                MosaicProcessor.this.handler.sendMessage(msg);
            }
        });

    }

    /**
     * 设置参数
     *
     * @param options 参数
     */
    public void setOptions(MosaicOption options)
    {

        if (options == null) return;

        // The current previewBitmap is recycled before it is replaced, unless it is the previous option's own image.
        if (this.options == null || this.previewBitmap != this.options.image) BitmapUtils.recycle(this.previewBitmap);

        this.options = options;

        // TypeMosaic options get a mutable ARGB_8888 copy, so drawing on the preview leaves the
        // option's image intact; other types share that image, which the check above keeps from
        // being recycled.
        this.previewBitmap = this.options.getType() != MosaicOption.Type.TypeMosaic ? this.options.image : this.options.image.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * 初始化
     *
     * @param filterBitmap 滤镜遮罩
     * @param sourceBitmap 源位图
     * @param blockSize 块大小
     */
    public void init(Bitmap filterBitmap, Bitmap sourceBitmap, int blockSize)
    {
        // sourceBitmap must be non-null, since the result bitmap is created at its size.
        this.sourceBitmap = sourceBitmap;

        // 生成结果图像
        this.resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // 生成结果图像画布
        this.resultCanvas = new Canvas(this.resultBitmap);

        this.blockSize = blockSize;

    }

    /**
     * 更新尺寸
     *
     * @param options 参数
     */
    public void updateSize(FilterParams options)
    {

        if (options == null) return;

        // E.g. a percent of 0.5 with blockSize 40 gives radius 20; the int cast drops the fraction
        // even though radius is a float.
        this.radius = (int) (BitmapUtils.getPercent(options) * this.blockSize);
    }

    /**
     * 缩放系数
     *
     * @param value 不同马赛克类型有不同的缩放系数
     * @return 缩放系数
     */
    public float scaleFactor(float value)
    {
        // A value of 10 gives 8.0.
        return value * 0.8f;
    }

    /**
     * 在画布指定位置绘制内容
     *
     * @param x 源图位置
     * @param y 源图位置
     * @param scale 缩放比例
     */
    public abstract void drawAt(float x, float y, float sx, float scale, float sy);

}
