/*
 * Swaps the renderer's fallback overlay: any existing one is released and currentEffect cleared,
 * then a non-null config is stored as currentEffect and built into a new overlay through
 * createBitmapEffect. A null config leaves no fallback, which also drops it from hasEffects.
 */
package video.filter.task;

import app.editor.OverlayInfo;

import app.editor.render.effect.ViewOverlay;

public class SetBitmapEffectTask implements Runnable {
    public final EffectRenderer renderer;
    public final OverlayInfo effectConfig;

    public SetBitmapEffectTask(EffectRenderer renderer, OverlayInfo config) {
        this.renderer = renderer;
        this.effectConfig = config;
    }

    @Override
    public void run() {
        if (this.renderer.fallbackBitmapEffect != null) {
            this.renderer.fallbackBitmapEffect.release();
            this.renderer.fallbackBitmapEffect = null;
        }
        this.renderer.currentEffect = null;

        if (this.effectConfig != null) {
            this.renderer.currentEffect = this.effectConfig;
            ViewOverlay bitmapEffect = this.renderer.createBitmapEffect(this.effectConfig);
            this.renderer.fallbackBitmapEffect = bitmapEffect;
        }
    }
}
