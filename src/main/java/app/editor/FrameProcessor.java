package app.editor;

/**
 * Per-frame hook. The returned texture id is used in place of textureId for that frame.
 */
public interface FrameProcessor extends FrameListener {
    /**
     * Processes a frame texture.
     * @param width frame width
     * @param height frame height
     * @param textureId frame texture to process
     * @param timeStampNs frame timestamp
     * @param transformMatrix transform matrix
     * @return texture id to use for the frame
     */
    int process(int width, int height, int textureId, long timeStampNs, float[] transformMatrix);
}
