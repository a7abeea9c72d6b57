// Stand-in for the Qiniu save task (R8 name). No encoder: the source file is copied to the
// destination; a source that can't be read reports an error code.
package e.u.a.a.c.f0;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.recorder.core.m;

public class k implements Runnable {
    /** error code: the source can't be read */
    public static final int ERROR_SOURCE = 2;
    /** error code: the output can't be written */
    public static final int ERROR_IO = 3;

    public final m core;

    public k(m core) {
        this.core = core;
    }

    public void cancel() {
        if (core.s != null) {
            core.s.cancel();
        }
    }

    @Override
    public void run() {
        o transcoder = core.s;
        if (transcoder.N != null) {
            transcoder.N.start();
        }
        int error = 0;
        File src = new File(transcoder.srcPath);
        File dst = new File(transcoder.dstPath);
        if (!src.isFile()) {
            error = ERROR_SOURCE;
        } else if (!transcoder.cancelled) {
            if (dst.getParentFile() != null) {
                dst.getParentFile().mkdirs();
            }
            try (InputStream is = new FileInputStream(src); OutputStream os = new FileOutputStream(dst)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                }
            } catch (IOException e) {
                error = ERROR_IO;
            }
        }
        if (transcoder.N != null) {
            transcoder.N.stop();
        }
        synchronized (core) {
            core.m = false;
        }
        if (core.i == null) {
            return;
        }
        if (transcoder.cancelled) {
            core.i.q();
        } else if (error != 0) {
            core.i.w(error);
        } else {
            core.i.r(1.0f);
            core.i.s(dst.getPath());
        }
    }
}
