// Stand-in for the Qiniu GIF watermark setting (R8 name): position, size, rotation, time, alpha.
package app.editor;

public class k {
    public float b;
    public float c;
    public float d;
    public float e_4;
    public int f;
    public long h;
    public long i;
    public int alpha = 255;

    public void a(int alpha) {
        this.alpha = alpha;
    }
}
