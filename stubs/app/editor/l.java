// Stand-in for the Qiniu media file (R8 name): duration, height and width of a video file.
package app.editor;

public class l extends MediaFileInfo {
    public final a_3 a;

    public l(String path) {
        super(path);
        a = new a_3(path);
    }

    /** Duration, ms. */
    public long a() {
        return getDuration();
    }

    public int b() {
        return getHeight();
    }

    public int c() {
        return getWidth();
    }

    public static class a_3 {
        public final String a;

        public a_3(String path) {
            a = path;
        }
    }
}
