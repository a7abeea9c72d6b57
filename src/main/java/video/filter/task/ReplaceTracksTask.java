/*
 * Rebuilds the renderer's whole track map from the given set of clips, creating the map if it is
 * null. Every existing ClipEffect is released and the map cleared before one new effect per key is
 * sized to the renderer and initialized; an empty set leaves an empty map.
 */
package video.filter.task;

import app.editor.ClipInfo;

import app.editor.render.effect.ClipEffect;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ReplaceTracksTask implements Runnable {
    public final EffectRenderer renderer;
    public final Set trackKeys;

    public ReplaceTracksTask(EffectRenderer renderer, Set keys) {
        this.renderer = renderer;
        this.trackKeys = keys;
    }

    @Override
    public void run() {
        if (this.renderer.trackMap == null) {
            this.renderer.trackMap = new ConcurrentHashMap<>();
        }
        for (ClipEffect old : this.renderer.trackMap.values()) {
            old.release();
        }
        this.renderer.trackMap.clear();

        for (ClipInfo key : (Set<ClipInfo>) this.trackKeys) {
            ClipEffect clipEffect = new ClipEffect(key);
            clipEffect.setSize(this.renderer.width, this.renderer.height);
            clipEffect.init();
            this.renderer.trackMap.put(key, clipEffect);
        }
    }
}
