/*
 * Replaces the renderer's color filter by name: the old FilterProcessor is released and filterName
 * cleared, and a null name leaves no filter. Otherwise a new processor is built from an asset or a
 * direct path, sized to the renderer and initialized.
 */
package video.filter.task;

import app.editor.filter.core.FilterProcessor;

import app.editor.util.AppLogger;

public class SetFilterTask implements Runnable {
    public final EffectRenderer renderer;
    public final String filterName;
    public final boolean fromAssets;

    public SetFilterTask(EffectRenderer renderer, String filterName, boolean fromAssets) {
        this.renderer = renderer;
        this.filterName = filterName;
        this.fromAssets = fromAssets;
    }

    @Override
    public void run() {
        if (this.renderer.filterProcessor != null) {
            this.renderer.filterProcessor.release();
            this.renderer.filterProcessor = null;
        }
        this.renderer.filterName = null;
        if (this.filterName != null) {
            this.renderer.filterName = this.filterName;
            renderer.assetMode = this.fromAssets;
            if (this.fromAssets) {
                // In asset mode the name selects a folder, e.g. warm loads
                // filters/warm/filter.png; otherwise the name itself is the path.
                this.renderer.filterProcessor = new FilterProcessor(
                        this.renderer.context,
                        "filters/" + this.filterName + "/filter.png",
                        true);
            } else {
                this.renderer.filterProcessor = new FilterProcessor(
                        this.renderer.context,
                        this.filterName,
                        false);
            }
            this.renderer.filterProcessor.setSize(this.renderer.width,
                    this.renderer.height);
            // On init failure the processor is dropped but filterName and assetMode keep the new
            // values, so renderFrame passes frames unfiltered while hasEffects still reports true.
            if (!this.renderer.filterProcessor.init()) {
                AppLogger.filterLog.error("VideoFilterManager",
                        "setFilter failed, filter processor setup failed!");
                this.renderer.filterProcessor = null;
            }
        }
    }
}
