// Stand-in for the Qiniu section manager (R8 name): keeps the recorded sections and joins them
// into the record setting's video file.
package app.recorder.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.editor.z;
import e.u.a.a.c.f0.e_2;

public class f_2 {
    /** error code reported when there is nothing to join */
    public static final int ERROR_NO_SECTIONS = 2;
    /** error code reported when the joined file can't be written */
    public static final int ERROR_IO = 3;

    public Context b;
    public final List<e_2> c = new ArrayList<>();
    /** true while joining */
    public boolean h;
    /** total recorded length, ms */
    public long l;
    /** tag of the draft whose sections are kept */
    public String u;
    public app.editor.o recordSetting;

    /** Joins the sections into one file and reports progress and the path to the listener. */
    public void a(z listener) {
        String path = recordSetting == null ? null : recordSetting.videoFilepath;
        if (path == null && b != null) {
            path = new File(b.getCacheDir(), System.currentTimeMillis() + ".mp4").getPath();
        }
        List<e_2> sections;
        synchronized (this) {
            sections = new ArrayList<>(c);
            h = true;
        }
        try {
            if (sections.isEmpty()) {
                if (listener != null) {
                    listener.w(ERROR_NO_SECTIONS);
                }
                return;
            }
            File out = new File(path);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            // The section files are appended byte by byte into one file, where the Qiniu SDK muxes
            // the recorded sections into a single video.
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int i = 0; i < sections.size(); i++) {
                    try (InputStream is = new FileInputStream(sections.get(i).a)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            os.write(buf, 0, len);
                        }
                    }
                    if (listener != null) {
                        listener.r((i + 1f) / sections.size());
                    }
                }
            } catch (IOException e) {
                if (listener != null) {
                    listener.w(ERROR_IO);
                }
                return;
            }
            if (listener != null) {
                listener.s(out.getPath());
            }
        } finally {
            synchronized (this) {
                h = false;
            }
        }
    }
}
