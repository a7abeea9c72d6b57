// Stand-in for the Qiniu video encode setting (R8 name).
package app.editor;

import android.content.Context;

public class w {
    public c_2 sizeLevel;
    public int bitrate;
    public int frameRate;
    public boolean hardware;

    public w(Context context) {
    }

    public void g(c_2 level) {
        sizeLevel = level;
    }

    public void d(int bitrate) {
        this.bitrate = bitrate;
    }

    public void f(int frameRate) {
        this.frameRate = frameRate;
    }

    public void h(boolean hardware) {
        this.hardware = hardware;
    }

    public enum c_2 { VIDEO_ENCODING_SIZE_LEVEL_720P_1 }
}
