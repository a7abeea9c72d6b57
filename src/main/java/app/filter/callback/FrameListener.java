/*
 * Callback interface that receives one FrameData per onFrame call.
 */
package app.filter.callback;

import app.media.video.core.gpu.frame.FrameData;

public interface FrameListener {
    void onFrame(FrameData frameData);
}
