/*
 * Adds one clip effect to the renderer's track map, creating the map first if it is still null. A
 * key already present keeps its existing ClipEffect; a new one is sized to the renderer's current
 * width and height and initialized before it is stored.
 */
package video.filter.task;

import app.editor.ClipInfo;

import app.editor.render.effect.ClipEffect;

import java.util.concurrent.ConcurrentHashMap;

public class AddTrackTask implements Runnable {
    public final EffectRenderer renderer;
    public final ClipInfo trackKey;

    public AddTrackTask(EffectRenderer renderer, ClipInfo trackKey) {
        this.renderer = renderer;
        this.trackKey = trackKey;
    }

    @Override
    public void run() {
        if (this.renderer.trackMap == null) {
            this.renderer.trackMap = new ConcurrentHashMap<>();
        }

        if (!this.renderer.trackMap.containsKey(trackKey)) {
            ClipEffect clipEffect = new ClipEffect(trackKey);
            clipEffect.setSize(this.renderer.width, this.renderer.height);
            clipEffect.init();
            this.renderer.trackMap.put(trackKey, clipEffect);
        }
    }
}
