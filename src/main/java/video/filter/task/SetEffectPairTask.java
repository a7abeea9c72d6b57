/*
 * Installs or clears the renderer's mv effect from a vertex and fragment shader path pair. The
 * previous MvEffect is released and both stored paths cleared first; a new one is built only when
 * both paths are non-null, so passing either as null just removes the effect.
 */
package video.filter.task;

import app.editor.render.effect.MvEffect;

public class SetEffectPairTask implements Runnable {
    public final EffectRenderer renderer;
    public final String vertexShaderPath;
    public final String fragmentShaderPath;
    public final int width;
    public final int height;

    public SetEffectPairTask(EffectRenderer renderer,
                             String vertexShaderPath,
                             String fragmentShaderPath,
                             int width,
                             int height) {
        this.renderer = renderer;
        this.vertexShaderPath = vertexShaderPath;
        this.fragmentShaderPath = fragmentShaderPath;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // clear last mv
        if (this.renderer.mvEffect != null) {
            this.renderer.mvEffect.release();
            this.renderer.mvEffect = null;
        }
        this.renderer.vertexPath = null;
        this.renderer.fragmentPath = null;

        // set new mv
        if (this.vertexShaderPath != null && this.fragmentShaderPath != null) {
            this.renderer.vertexPath = this.vertexShaderPath;
            this.renderer.fragmentPath = this.fragmentShaderPath;
            this.renderer.mvEffect = new MvEffect(this.vertexShaderPath, this.fragmentShaderPath);
            // The mv effect takes its own size from the task while prepare receives the renderer's
            // size; overlays built afterwards are sized to the mv effect.
            this.renderer.mvEffect.setSize(this.width, this.height);
            this.renderer.mvEffect.prepare(renderer.width, renderer.height);
        }
    }
}
