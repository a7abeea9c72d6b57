/*
 * Composes each video frame from a chain of optional GPU stages, each taking the texture id the
 * previous one returned: queued Runnables, a color filter, time-windowed clip tracks, an mv effect
 * and a bitmap overlay. The task classes in this package replace these public fields, and width
 * and height set the size of effects they create. Overlays built here take the mv effect's size
 * when one exists, otherwise the renderer's. release tears every stage down.
 */
package video.filter.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.editor.ClipInfo;
import app.editor.OverlayInfo;

import app.editor.filter.core.FilterProcessor;

import app.editor.util.AppLogger;
import app.editor.util.SyncLocks;

import app.editor.render.effect.ClipEffect;
import app.editor.render.effect.MvEffect;
import app.editor.render.effect.ViewOverlay;

import app.recorder.core.RecorderCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EffectRenderer {
    public FilterProcessor filterProcessor;
    public ViewOverlay primaryBitmapEffect;
    public ViewOverlay secondaryBitmapEffect;
    public MvEffect mvEffect;
    public ConcurrentHashMap<ClipInfo, ClipEffect> trackMap;
    public String filterName;
    public ViewOverlay fallbackBitmapEffect;
    public OverlayInfo currentEffect;
    public OverlayInfo lastEffect;
    public OverlayInfo pendingEffect;
    public String vertexPath;
    public String fragmentPath;
    public int width;
    public int height;
    public boolean released = false;
    public boolean assetMode = true;
    /**
     * Read on each preview frame; when set, the mv effect is pushed past its last frame instead of
     * following the clock.
     */
    public volatile boolean frozen;
    public boolean forceRender = true;
    public Context context;
    /**
     * Drained at the start of every renderFrame call, so each task runs on whatever thread
     * renders.
     */
    public ConcurrentHashMap<String, Runnable> pendingTasks = new ConcurrentHashMap<>();

    /**
     * Initializes the shared RecorderCore state tracker under the class lock, then records the
     * filter_init step outside it.
     */
    public EffectRenderer(Context context) {
        this.context = context;
        RecorderCore core;
        synchronized (RecorderCore.class) {
            RecorderCore.StateTracker.instance.init(context);
            core = RecorderCore.StateTracker.instance;
        }
        core.setStep(RecorderCore.RecordStep.filter_init);
    }

    /**
     * Returns the texture to display or encode; input passes through when no stage is active.
     * forExport selects timeUs timing and the primary overlay, otherwise frameMs and frozen timing
     * and the secondary overlay.
     */
    public int renderFrame(int input, long timeUs, boolean forExport, long frameMs) {
        if (!pendingTasks.isEmpty()) {
            for (Map.Entry<String, Runnable> entry : pendingTasks.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().run();
                }
                // Removes the entry only if it still maps to the task just run, so a task stored
                // under the same key meanwhile stays queued for the next frame.
                pendingTasks.remove(entry.getKey(), entry.getValue());
            }
        }

        int texture = input;

        // The filter writes into its own output texture, which becomes the input of every later
        // stage.
        if (filterProcessor != null) {
            texture = filterProcessor.outputTexture;
            filterProcessor.process(input, null, texture, -1);
        }

        if (trackMap != null && !trackMap.isEmpty() && (forExport || forceRender)) {
            for (ClipInfo key : trackMap.keySet()) {
                // Export derives milliseconds from timeUs, preview uses frameMs; the window is
                // inclusive, e.g. startTime 1000 and duration 500 are active from 1000 to 1500 ms.
                long timestamp = forExport ? timeUs / 1000L : frameMs;
                boolean active = timestamp >= key.startTime
                        && timestamp <= key.startTime + key.duration;
                if (active) {
                    ClipEffect effect = trackMap.get(key);
                    long currentMs = timeUs / 1000L;
                    boolean shouldAdvance = true;

                    // advance only once the average frame duration has passed
                    if (effect.lastTime != 0L) {
                        // lastTime 0 means nothing has advanced yet, so the first active frame
                        // advances at once. Otherwise the average is an integer: durations 40, 40
                        // and 70 sum to 150, averaging 50, so a delta of 49 ms holds and 50
                        // advances. The delta always uses timeUs, in preview too.
                        long delta = currentMs - effect.lastTime;
                        int frameDurationSum = 0;

                        for (int i = 0; i < effect.sequence.count; i++) {
                            frameDurationSum += effect.sequence.frames.get(i).duration;
                        }

                        int averageDuration = frameDurationSum / effect.sequence.count;
                        shouldAdvance = delta >= (long) averageDuration;
                    }

                    if (shouldAdvance) {
                        // frameIndexes fills by one index per advance, walking the sequence
                        // cyclically; once full, advances only move the playback cursor through
                        // the stored indexes.
                        if (effect.frameIndexes.size() < effect.capacity) {
                            int frameIndex = SyncLocks.nextIndex(effect.sequence.currentFrame());
                            effect.frameIndexes.add(frameIndex);
                            effect.sequence.cursor = (effect.sequence.cursor + 1) % effect.sequence.count;
                        }

                        // The cursor wraps at capacity, e.g. capacity 3 gives 0, 1, 2, 0.
                        int nextCursor = effect.cursor + 1;
                        if (effect.cursor == effect.capacity - 1) {
                            nextCursor = 0;
                        }

                        effect.cursor = nextCursor;
                        effect.lastTime = currentMs;
                    }

                    ViewOverlay overlay = effect.viewOverlay;
                    // frameIndex is set only for this draw and reset afterwards; each result feeds
                    // the next active track, so tracks stack in map iteration order.
                    overlay.frameIndex = effect.frameIndexes.get(effect.cursor);
                    int drawn = overlay.drawFrame(texture, false);
                    overlay.frameIndex = 0;
                    texture = drawn;
                }
            }
        }

        if (mvEffect != null) {
            if (forExport) {
                mvEffect.currentFrame = timeUs;
                // Until the first mv frame decodes, the texture passes through unchanged.
                if (mvEffect.waitingForStart) {
                    mvEffect.decodeNext();
                    if (mvEffect.hasDecodedFrame()) {
                        mvEffect.waitingForStart = false;
                        texture = mvEffect.render(texture);
                    }
                } else if (mvEffect.currentFrame > mvEffect.frameCount) {
                    mvEffect.skipFrame();
                    mvEffect.decodeNext();
                    if (mvEffect.hasDecodedFrame()) {
                        texture = mvEffect.render(texture);
                    }
                } else {
                    texture = mvEffect.render(texture);
                }
            } else {
                long preview = frozen ? -1L : timeUs;
                if (mvEffect.waitingForStart) {
                    mvEffect.decodeNext();
                    if (mvEffect.hasDecodedFrame()) {
                        mvEffect.waitingForStart = false;
                        // startTime is the preview clock at the first decoded frame, or -1 if the
                        // preview was frozen then.
                        mvEffect.startTime = preview;
                        texture = mvEffect.render(texture);
                        AppLogger.mvLog.debug("MVEffect", "Current video frame:" + mvEffect.currentFrame + " with mv:" + mvEffect.frameCount);
                    }
                } else {
                    if (preview == -1L) {
                        // Forces the skip-and-decode branch below, so a frozen preview keeps
                        // stepping through mv frames rather than timing them.
                        mvEffect.currentFrame = mvEffect.frameCount + 1L;
                    } else if (mvEffect.startTime == 0L) {
                        // A startTime of 0 counts as unset: this frame records the start and
                        // leaves currentFrame as it was.
                        mvEffect.startTime = preview;
                    } else {
                        // Elapsed time since start, e.g. startTime 2000000 and preview 2033000
                        // give 33000.
                        mvEffect.currentFrame = preview - mvEffect.startTime;
                    }

                    if (mvEffect.currentFrame > mvEffect.frameCount) {
                        mvEffect.skipFrame();
                        mvEffect.decodeNext();
                        if (mvEffect.hasDecodedFrame()) {
                            texture = mvEffect.render(texture);
                            AppLogger.mvLog.debug("MVEffect", "Current video frame:" + mvEffect.currentFrame + " with mv:" + mvEffect.frameCount);
                        }
                    } else {
                        texture = mvEffect.render(texture);
                        AppLogger.mvLog.debug("MVEffect", "Current video frame:" + mvEffect.currentFrame + " with mv:" + mvEffect.frameCount);
                    }
                }
            }
        }

        // Preview prefers the secondary overlay, export the primary; both fall back to the overlay
        // built by SetBitmapEffectTask.
        if (!forExport) {
            ViewOverlay overlay = this.secondaryBitmapEffect != null
                    ? this.secondaryBitmapEffect
                    : this.fallbackBitmapEffect;
            if (overlay != null) {
                texture = overlay.draw(texture);
            }
        } else {
            ViewOverlay overlay = this.primaryBitmapEffect != null
                    ? this.primaryBitmapEffect
                    : this.fallbackBitmapEffect;
            if (overlay != null) {
                texture = overlay.draw(texture);
            }
        }

        return texture;
    }

    /**
     * Updates an existing overlay in place. With resetSource its texture is released and its size
     * set to the target before upload; without it only alpha, position and transform change.
     */
    public final void applyEffectParams(ViewOverlay overlay, OverlayInfo config, boolean resetSource, int targetWidth, int targetHeight) {
        if (resetSource && overlay.texture != null) {
            overlay.width = 0;
            overlay.height = 0;
            overlay.texture.release();
            overlay.texture = null;
        }

        // Zeroing first keeps no transform from the previous config.
        overlay.positionX = 0.0F;
        overlay.positionY = 0.0F;
        overlay.rotation = 0.0F;
        overlay.scale = 0.0F;
        overlay.sourceWidth = 0;
        overlay.sourceHeight = 0;
        // Alpha arrives as 0 to 255, e.g. 128 becomes about 0.502; rotation and scale apply only
        // when both are positive.
        overlay.alpha = config.alpha / 255.0F;
        overlay.positionX = config.x;
        overlay.positionY = config.y;

        if (config.rotation > 0.0F && config.scale > 0.0F) {
            overlay.transform(config.rotation, config.scale);
        }

        if (resetSource) {
            overlay.width = targetWidth;
            overlay.height = targetHeight;
        }

        overlay.upload();
    }

    /**
     * Keeps primaryBitmapEffect in step with config: null releases it, a changed bitmap reference
     * or layer rebuilds it, anything else updates it in place.
     */
    public void setEffect(OverlayInfo config) {
        if (config == null) {
            if (this.primaryBitmapEffect != null) {
                this.primaryBitmapEffect.release();
                this.primaryBitmapEffect = null;
            }
            this.lastEffect = null;
            return;
        }

        boolean needsRebuild = this.primaryBitmapEffect == null || this.lastEffect == null;
        if (!needsRebuild) {
            // Bitmaps compare by reference, so an equal but distinct Bitmap still forces a
            // rebuild.
            needsRebuild = this.lastEffect.bitmap != config.bitmap
                    || this.lastEffect.layer != config.layer;
        }

        int targetWidth = this.mvEffect != null ? this.mvEffect.width : width;
        int targetHeight = this.mvEffect != null ? this.mvEffect.height : height;
        boolean sizeChanged = false;
        // Size is checked only when reusing the overlay; a rebuilt one gets the target size in
        // createBitmapEffect.
        if (!needsRebuild) {
            sizeChanged = this.primaryBitmapEffect.width != targetWidth
                    || this.primaryBitmapEffect.height != targetHeight;
        }

        if (needsRebuild) {
            if (this.primaryBitmapEffect != null) {
                this.primaryBitmapEffect.release();
            }
            this.primaryBitmapEffect = createBitmapEffect(config);
            // lastEffect changes only on rebuild; in-place updates leave its alpha and position
            // behind, as comparisons read only bitmap and layer.
            this.lastEffect = OverlayInfo.copy(config);
        } else {
            applyEffectParams(this.primaryBitmapEffect, config, sizeChanged, targetWidth, targetHeight);
        }
    }

    public final ViewOverlay createBitmapEffect(OverlayInfo config) {
        // Without a bitmap, layer is used as a drawable resource id and decoded.
        Bitmap bitmap = config.bitmap;
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(
                    this.context.getResources(), config.layer);
        }

        ViewOverlay overlay = new ViewOverlay(bitmap);
        overlay.alpha = config.alpha / 255.0F;
        overlay.positionX = config.x;
        overlay.positionY = config.y;
        if (config.rotation > 0.0F && config.scale > 0.0F) {
            overlay.transform(config.rotation, config.scale);
        }

        int targetWidth = this.mvEffect != null ? this.mvEffect.width : width;
        int targetHeight = this.mvEffect != null ? this.mvEffect.height : height;
        overlay.setSize(targetWidth, targetHeight);
        overlay.init();
        return overlay;
    }

    /**
     * Releases every stage and clears its config fields and size; pendingTasks, context,
     * assetMode, frozen and forceRender are left as they are.
     */
    public void release() {
        if (filterProcessor != null) {
            filterProcessor.release();
            filterProcessor = null;
        }
        filterName = null;

        if (mvEffect != null) {
            mvEffect.release();
            mvEffect = null;
        }
        vertexPath = null;
        fragmentPath = null;

        if (fallbackBitmapEffect != null) {
            fallbackBitmapEffect.release();
            fallbackBitmapEffect = null;
        }
        currentEffect = null;

        if (secondaryBitmapEffect != null) {
            secondaryBitmapEffect.release();
            secondaryBitmapEffect = null;
        }
        pendingEffect = null;

        if (primaryBitmapEffect != null) {
            primaryBitmapEffect.release();
            primaryBitmapEffect = null;
        }
        lastEffect = null;

        if (trackMap != null) {
            // Each ClipEffect is released before the map is cleared and dropped; AddTrackTask or
            // ReplaceTracksTask creates a new one later.
            for (ClipInfo key : trackMap.keySet()) {
                ClipEffect effect = trackMap.get(key);
                effect.release();
            }
            trackMap.clear();
            trackMap = null;
        }

        width = 0;
        height = 0;
        released = false;
    }

    /**
     * True when a filter name, an mv vertex path, a fallback overlay config or at least one clip
     * track is set; the primary and secondary overlays are not consulted.
     */
    public boolean hasEffects() {
        return !(
                filterName == null
                        && vertexPath == null
                        && currentEffect == null
                        && (trackMap == null || trackMap.isEmpty())
        );
    }
}
