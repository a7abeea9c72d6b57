/*
 * Callbacks around image processing: start, size changes, handling of each texture frame with an
 * int result, and stop.
 */
package app.editor;

/**
 * 图像处理的回调函数
 */
public interface FrameListener {
    void onStart();

    void onSizeChanged(int width, int height);

    int onFrame(int textureId, int width, int height, long timestamp,float[] textureMatrix);

    void onStop();
}
