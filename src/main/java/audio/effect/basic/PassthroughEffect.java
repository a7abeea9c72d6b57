/*
 * An image filter whose initialization hook adds no setup of its own.
 */
package audio.effect.basic;

import app.gpu.filter.ImageFilter;

public class PassthroughEffect extends ImageFilter {
    @Override
    public void onInitialized() {
    }
}
