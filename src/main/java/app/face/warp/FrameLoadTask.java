/*
 * Runs one step of the frame-loading chain started by FrameAnimator.loadFrame. It either discards
 * the texture when playback has stopped, or appends it as a frame and requests the next path. Once
 * more than min(5, path count) frames are in, it starts the animator's clock so playback begins
 * while the rest still load. After the last path, or without a ready sequence, it calls
 * finishPreload.
 */
package app.face.warp;

import app.gl.RenderTexture;
import app.lib.sdk.core.render.FrameSequence;

public class FrameLoadTask implements Runnable {

    public final RenderTexture texture;
    public final FrameAnimator animator;

    public FrameLoadTask(FrameAnimator Animator, RenderTexture texture) {
        this.texture = texture;
        this.animator = Animator;
    }

    @Override
    public void run() {

        // Stopped playback discards the texture and marks the animator not running, ending the
        // chain.
        if (!this.animator.playing) {

            // release texture
            this.texture.release();

            this.animator.running = false;
            return;
        }

        // add frame
        this.animator.frames.add(this.animator.new FrameEntry(this.texture));

        FrameSequence sequence = this.animator.sticker.sequence;
        if (sequence != null && sequence.isReady()) {
            this.animator.frameCount++;

            // preload
            int loadedCount = sequence.paths.size();
            // With 12 paths the chain ends after the 12th frame; until then frameCount is the
            // index of the next path to load.
            if (this.animator.frameCount < loadedCount) {

                // preload
                final int preloaded = Math.min(5, loadedCount);
                if (!this.animator.preloading && this.animator.frameCount > preloaded) {
                    this.animator.preloading = true;
                    this.animator.startClock();
                }

                // next
                this.animator.loadFrame(this.animator.sticker.sequence.paths.get(this.animator.frameCount));
                return;
            }
        }

        // finish
        this.animator.finishPreload();
    }
}
