/*
 * Loads the frames of a sticker animation one at a time and chooses which frame to show from
 * elapsed wall-clock time. loadFrame decodes a bitmap on the worker's single-thread executor, then
 * posts texture creation to the worker's handler. That step queues a FrameLoadTask through
 * GlRunner, which appends the frame and requests the next path, so the frames form a chain. The
 * frames list, frameCount, currentIndex and the flags are shared by those threads without locking.
 * reset releases every frame texture and clears the clock, so the next startClock begins timing
 * afresh.
 */
package app.face.warp;

import android.graphics.Bitmap;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.lib.sdk.core.Environment2;
import app.lib.sdk.core.geometry.Size;
import app.gl.GlUtils;
import app.gl.RenderEngine;
import app.gl.RenderTexture;
import app.lib.sdk.core.render.FrameSequence;
import app.lib.sdk.core.render.RenderWorker;
import app.lib.sdk.core.store.StickerStore;
import app.lib.sdk.core.utils.BitmapUtils;
import app.lib.sdk.core.utils.GlRunner;
import app.lib.sdk.core.utils.Logger;
import app.lib.sdk.modules.sticker.data.model.StickerGroup;
import app.lib.sdk.modules.sticker.data.model.StickerInfo;
import app.lib.sdk.modules.sticker.data.model.StickerManager;
import util.log.LogUtils;
import org.lasque.tusdk.core.secret.SdkValid;

public class FrameAnimator {

    public final void startClock()
    {
        if (this.timeBased) {
            // Starts timing only when no clock is set. Once startTime is set, later calls, such as
            // the one from finishPreload after preloading already started the clock, leave it
            // running until reset zeroes it.
            if (currentIndex <= 0 && startTime <= 0) {
                currentIndex = 0;
                startTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Chains three stages: decode on the executor, texture upload on the worker's handler thread,
     * then a FrameLoadTask through GlRunner. Nothing happens if there is no worker.
     */
    public final void loadFrame(final String path)
    {
        RenderWorker worker = this.workerHost;
        if (worker == null) return;

        Runnable task = new Runnable() {
            @Override
            public void run() {

                // read image
                Bitmap image = sticker.image;
                // A bitmap already held by the sticker is used for every path; only when it is
                // absent is the frame read by path.
                if (image == null) {
                    if (path.toLowerCase().endsWith(".png")) {
                        // png frames are read from the sticker group's folder
                        StickerGroup group = StickerManager.shared.store.groups.get(sticker.groupId);
                        Environment2.get();
                        String root = String.valueOf((Object) null);
                        String fileName = group.fileName;
                        // Builds root, then the group file name without its extension, then the
                        // sticker id, then the path; the file name must contain a dot, otherwise
                        // substring throws.
                        String filePath = LogUtils.builder(root + File.separator + fileName.substring(0, fileName.lastIndexOf(".")))
                                .append(File.separator).append(sticker.id).append(File.separator).append(path).toString();
                        image = BitmapUtils.decodeFile(new File(filePath));
                    } else {
                        // other frames are read through the native sticker reader
                        StickerInfo info = sticker;
                        StickerStore store = StickerManager.shared.store;
                        if (info != null && !BitmapUtils.isEmpty(path)) {
                            StickerGroup group = store.groups.get(info.groupId);
                            if (group != null) {
                                StickerInfo item = group.getSticker(info.id);
                                // The native read is only tried for a sticker still found in its
                                // group with a group id of at least 1; otherwise image stays null
                                // and the callback drops the frame.
                                if (item != null && item.groupId >= 1L && path != null) {
                                    image = SdkValid.jniReadSticker(null, item.groupId, path);
                                }
                            }
                        }
                    }
                }
                final Bitmap bitmap = image;

                // callback
                Runnable callback = new Runnable() {
                    @Override
                    public void run() {

                        // A missing or recycled bitmap ends the chain here: no FrameLoadTask is
                        // queued, so no further frame is requested.
                        if (bitmap == null || bitmap.isRecycled()) return;

                        // get size
                        Size imageSize = Size.of(bitmap);
                        if (imageSize.area() <= 0) {
                            Logger.error("Passed image must not be empty - it should be at least 1px tall and wide");
                            return;
                        }

                        // create texture
                        RenderEngine engine = GlUtils.getEngine();
                        RenderTexture inputTexture = engine.createTexture(RenderTexture.TextureType.TEXTURE, imageSize, 0, new RenderTexture.TextureOptions());
                        inputTexture.loadBitmap(bitmap, false, true);

                        // add task
                        GlRunner.queue(new FrameLoadTask(FrameAnimator.this, inputTexture));
                    }
                };

                // workerHost is read again when the decode finishes; a null worker or handler
                // drops the bitmap and ends the chain.
                RenderWorker host = workerHost;
                if (host != null) {
                    Handler handler = host.handler;
                    if (handler != null) {
                        handler.post(callback);
                    }
                }
            }
        };

        // The executor is created lazily with one thread, so frame decodes run one after another
        // in request order.
        if (worker.executor == null) {
            worker.executor = Executors.newFixedThreadPool(1);
        }
        worker.executor.execute(task);
    }


    public final List<FrameEntry> frames = new ArrayList<FrameEntry>();
    /**
     * Number of frames added in the current chain, which is also the index of the next path to
     * load; finishPreload and reset set it back to 0.
     */
    public int frameCount;
    public int currentIndex;

    /**
     * Milliseconds per frame for time-based playback; 0 keeps currentIndex at 0.
     */
    public int frameInterval;
    public long startTime;

    /**
     * Set once the clock has been started during loading, or when loading finishes; reset clears
     * it only while frames exist.
     */
    public boolean preloading;
    public boolean playing;
    public boolean running;
    public boolean timeBased = true;

    /**
     * the sticker info
     */
    public StickerInfo sticker;

    /**
     * the worker holder
     */
    public RenderWorker workerHost;

    /**
     * Returns the duration of the frame to show now, or 0 when not running or past the last frame.
     */
    public int currentFrameDelay()
    {
        if (this.running == false) return 0;

        if (this.timeBased) {
            // flow time
            long now = System.currentTimeMillis();
            long offset = now - this.startTime;

            // flow frames
            if (now < 0 || this.startTime <= 0 || now < this.startTime || this.frameInterval == 0 || this.frames.size() == 0) {
                this.currentIndex = 0;
            } else {
                // For example, with an interval of 40 and 500 ms elapsed, floor(12.5) gives index
                // 12.
                this.currentIndex = (int)Math.floor(offset / (float)this.frameInterval);

                // loop enabled
                if (this.currentIndex > this.frames.size() - 1) {
                    // check is loop index
                    int loopIndex = this.sticker.sequence.loopStart;
                    if (loopIndex > 0 && loopIndex < this.frames.size()) {
                        // Loops only over frames from loopStart on: with 10 frames, loopStart 4
                        // and index 12, (12 - 4) % 6 + 4 gives 6; with loopStart 0, 12 % 10 gives
                        // 2.
                        this.currentIndex = (this.currentIndex - loopIndex) % (this.frames.size() - loopIndex) + loopIndex;
                    } else {
                        this.currentIndex %= this.frames.size();
                    }
                }
            }
        }

        // When timeBased is false, currentIndex is left as callers set it, so it may lie past the
        // list and give 0.
        if (this.currentIndex < this.frames.size()) {

            // returns the frame duration
            return this.frames.get(this.currentIndex).duration;
        } else {

            // has reached animation end
            return 0;
        }
    }

    /**
     * Ends the load chain: playing goes false, so any FrameLoadTask still arriving releases its
     * texture and clears running.
     */
    public final void finishPreload()
    {
        // done
        this.preloading = true;
        this.playing = false;
        this.frameCount = 0;

        // preload ready
        FrameSequence sequence = this.sticker.sequence;
        if (sequence != null && sequence.isReady())
        {
            startClock();
        }
    }

    public void reset()
    {
        // reset time
        this.startTime = 0;
        this.currentIndex = 0;
        this.frameCount = 0;

        if (this.frames.size() > 0)
        {
            // loading texture
            this.preloading = false;

            // list frames
            ArrayList<FrameEntry> frameArray = new ArrayList<FrameEntry>(this.frames);
            this.frames.clear();

            // free textures
            for (FrameEntry item : frameArray)
            {
                if (item.texture != null)
                {
                    item.texture.release();
                    item.texture = null;
                }
            }
        }

        // running is cleared only if playback had already stopped; a reset during playback leaves
        // running set.
        if (!this.playing) this.running = false;
        this.playing = false;
    }

    /**
     * Releases the frame textures through reset when the animator is collected.
     */
    @Override
    public void finalize() throws Throwable
    {
        // reset
        this.reset();

        // super
        super.finalize();
    }

    public FrameAnimator(RenderWorker worker)
    {
        this.workerHost = worker;
    }

    public final class FrameEntry
    {
        public FrameEntry(RenderTexture texture)
        {
            // Duration and size are taken from the texture once, at construction.
            this.duration = texture.duration;
            this.image = texture.size;
            this.texture = texture;
        }

        public int duration;
        public Size image;
        public RenderTexture texture;

        @Override
        public void finalize() throws Throwable
        {
            // recycle
            if (this.texture != null) {
                this.texture.release();
                this.texture = null;
            }

            super.finalize();
        }
    }
}
