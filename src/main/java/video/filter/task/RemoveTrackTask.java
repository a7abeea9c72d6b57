/*
 * Removes one clip's effect from the renderer's track map and releases it. A null map or absent
 * key makes this a no-op, so a second run changes nothing.
 */
package video.filter.task;

import app.editor.ClipInfo;

import app.editor.render.effect.ClipEffect;

public class RemoveTrackTask implements Runnable {
    public final EffectRenderer renderer;
    public final ClipInfo trackKey;

    public RemoveTrackTask(EffectRenderer renderer, ClipInfo trackKey) {
        this.renderer = renderer;
        this.trackKey = trackKey;
    }

    @Override
    public void run() {
        if (this.renderer.trackMap != null && this.renderer.trackMap.containsKey(trackKey)) {
            ClipEffect removed = this.renderer.trackMap.remove(trackKey);
            if (removed != null) {
                removed.release();
            }
        }
    }
}
