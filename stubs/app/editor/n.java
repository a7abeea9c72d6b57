// Stand-in for the Qiniu mixed-audio file (R8 name): path, offsets and length (µs), volume.
package app.editor;

import java.io.File;
import java.io.IOException;

import e.u.a.a.c.h0.a_2;

public class n {
    public final String a;
    public long b;
    public long c;
    public long d;
    public long f;
    public float volume = 1.0f;
    public a_2 k;

    public n(String path) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new IOException("audio file not found: " + path);
        }
        a = path;
        d = new app.editor.util.EditConfig(path, false, true).getDuration() * 1000L;
        f = d;
    }

    public void c(float volume) {
        this.volume = volume;
        if (k != null && k.b != null) {
            k.b.setVolume(volume, volume);
        }
    }
}
