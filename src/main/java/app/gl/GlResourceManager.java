/*
 * Frees every GL object that the render engine, the pending-delete lists and the named resources
 * hold, in one releaseAll call; its GLES20 calls need the owning GL context current on the calling
 * thread. Pooled render targets are recycled from each queue first. Then the engine's cached items
 * and its recorded texture, framebuffer and renderbuffer ids are deleted in batches and their
 * lists cleared. Buffer and array handles are then marked released, their ids gathered and deleted
 * in one flush, and last each named ManagedResource is released and the map emptied.
 */
package app.gl;

import android.opengl.GLES20;

import app.common.Logger;
import lib.collect.AnalyticsHolder;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;

public class GlResourceManager {
    public final RenderEngine queues = new RenderEngine();
    public final PendingDeletes pending = new PendingDeletes();
    public final HashMap<String, ManagedResource> texturesByName = new HashMap<>();


    public void releaseAll() {
        RenderEngine engine = queues;
        // Drains each queue fully so every pooled target goes through recycle before the queue map
        // is cleared.
        for (BlockingQueue<RenderTarget> queue : engine.pendingQueues.values()) {
            while (!queue.isEmpty()) {
                try {
                    engine.recycle(queue.take());
                } catch (InterruptedException e) {
                    Logger.logException(e);
                }
            }
        }
        engine.pendingQueues.clear();
        engine.releaseCached();
        if (engine.textureIds.size() > 0) {
            int[] rids = AnalyticsHolder.toIntArray(engine.textureIds);
            // A null array from toIntArray skips the GL call, but the id list is still cleared
            // below.
            if (rids != null) {
                GLES20.glDeleteTextures(rids.length, rids, 0);
            }
            engine.textureIds.clear();
        }
        if (engine.framebufferIds.size() > 0) {
            int[] rids = AnalyticsHolder.toIntArray(engine.framebufferIds);
            if (rids != null) {
                GLES20.glDeleteFramebuffers(rids.length, rids, 0);
            }
            engine.framebufferIds.clear();
        }
        if (engine.renderbufferIds.size() > 0) {
            int[] rids = AnalyticsHolder.toIntArray(engine.renderbufferIds);
            if (rids != null) {
                GLES20.glDeleteRenderbuffers(rids.length, rids, 0);
            }
            engine.renderbufferIds.clear();
        }

        PendingDeletes deletes = pending;
        for (GpuHandle handle : deletes.buffers) {
            // retainBuffer and retainArray only mark handles and collect ids; no buffer is deleted
            // until flush runs.
            deletes.retainBuffer(handle);
        }
        deletes.buffers.clear();
        for (ArrayHandle handle : deletes.arrays) {
            deletes.retainArray(handle);
        }
        deletes.arrays.clear();
        // One glDeleteBuffers call covers every id collected from both lists.
        deletes.flush();

        // Named resources go last, after the engine and buffer lists are empty.
        for (ManagedResource resource : texturesByName.values()) {
            resource.release();
        }
        texturesByName.clear();
    }
}
