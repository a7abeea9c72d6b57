// Stand-in for the Qiniu video frame listener (R8 name): released, created, size changed, frame.
package app.editor;

public interface x {
    void b();

    void c();

    void d(int width, int height);

    int e(int textureIn, int width, int height, long timestampNs, float[] matrix);
}
