/*
 * Replaces the ClipEffect for one clip with a fresh one: the old effect is removed and released,
 * and a new one sized to the renderer's current width and height is initialized and stored.
 * Nothing happens when the map is null or lacks the key.
 */
package video.filter.task;

import app.editor.ClipInfo;

import app.editor.render.effect.ClipEffect;

public class ReloadTrackTask implements Runnable {
    public final EffectRenderer renderer;
    public final ClipInfo trackKey;

    public ReloadTrackTask(EffectRenderer renderer, ClipInfo trackKey) {
        this.renderer = renderer;
        this.trackKey = trackKey;
    }

    @Override
    public void run() {
        if (this.renderer.trackMap != null && this.renderer.trackMap.containsKey(trackKey)) {
            ClipEffect old = this.renderer.trackMap.remove(trackKey);
            if (old != null) {
                old.release();
            }

            ClipEffect newEffect = new ClipEffect(trackKey);
            newEffect.setSize(this.renderer.width, this.renderer.height);
            newEffect.init();
            this.renderer.trackMap.put(trackKey, newEffect);
        }
    }
}
