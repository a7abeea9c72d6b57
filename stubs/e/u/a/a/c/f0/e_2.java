// Stand-in for a Qiniu recorded section (R8 name): its file and length.
package e.u.a.a.c.f0;

import java.io.File;

public class e_2 {
    public final File a;
    public final long durationMs;

    public e_2(File file, long durationMs) {
        this.a = file;
        this.durationMs = durationMs;
    }
}
