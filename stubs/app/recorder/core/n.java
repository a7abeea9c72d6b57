// Stand-in for the Qiniu recorder core (R8 name). There is no camera or encoder: a section
// records time on the main looper, and its file holds no media.
package app.recorder.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.editor.p;
import app.editor.z;
import e.u.a.a.c.f0.e_2;
import videosdk.core.RecorderCore;

public class n extends RecorderCore {
    public static final long TICK_MS = 100L;

    public p n;
    public MediaPlayer u;
    public int Q;
    public long P;
    public final f_2 m = new f_2();
    /** true while the preview is being prepared */
    public volatile boolean d;
    /** true while a section is recording */
    public volatile boolean g;
    /** a concatenation waits for the running section to end */
    public volatile boolean o;
    public z q;
    public app.editor.o recordSetting;
    public boolean prepared;
    public boolean paused;
    public long sectionMs;
    public String musicPath;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Draws the preview: with no camera it stays black. */
    public final GLSurfaceView.Renderer renderer = new GLSurfaceView.Renderer() {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            GLES20.glClearColor(0f, 0f, 0f, 1f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    };

    public void prepare(Context context, app.editor.e_2 camera, app.editor.w video, app.editor.a_2 audio,
                        app.editor.o record) {
        m.b = context;
        m.recordSetting = record;
        recordSetting = record;
        prepared = true;
        d = true;
        handler.post(this::ready);
    }

    public void ready() {
        d = false;
        if (prepared && !paused && n != null) {
            n.a();
        }
    }

    public void setMusicFile(String path) {
        musicPath = path;
        if (u != null) {
            u.release();
            u = null;
        }
        if (path != null) {
            // The music is only loaded into a MediaPlayer. Nothing here plays it or mixes it into
            // a section, whereas the Qiniu recorder records it along with the video.
            u = new MediaPlayer();
            try {
                u.setDataSource(path);
                u.prepare();
            } catch (IOException | RuntimeException ex) {
                e.u.a.a.c.j0.d_2.d.d("ShortAudioRecorderCore", "setMusicFile failed: " + ex.getMessage());
            }
        }
    }

    /** pause */
    public void A() {
        pauseCapture();
    }

    /** resume */
    public void y() {
        resumeCapture();
    }

    @Override
    public void pauseCapture() {
        paused = true;
        if (g) {
            endSection();
        }
    }

    @Override
    public void resumeCapture() {
        paused = false;
        if (prepared) {
            d = true;
            handler.post(this::ready);
        }
    }

    @Override
    public boolean beginSection(String name) {
        if (!prepared || d || g || paused || m.l >= maxDuration()) {
            return false;
        }
        g = true;
        sectionMs = 0L;
        handler.postDelayed(this::tick, TICK_MS);
        return true;
    }

    public long maxDuration() {
        return recordSetting == null ? Long.MAX_VALUE : recordSetting.maxRecordDuration;
    }

    public void tick() {
        if (!g) {
            return;
        }
        // Section length grows by a fixed TICK_MS for each posted tick, so progress is counted
        // from main-looper time and no captured frames are involved.
        sectionMs += TICK_MS;
        if (n != null) {
            n.b(sectionMs, m.l + sectionMs);
        }
        if (m.l + sectionMs >= maxDuration()) {
            endSection();
            if (n != null) {
                n.c();
            }
        } else {
            handler.postDelayed(this::tick, TICK_MS);
        }
    }

    /** Ends the running section and keeps its file; a waiting concatenation then runs. */
    public void endSection() {
        g = false;
        handler.removeCallbacksAndMessages(null);
        File dir = new File(recordSetting != null && recordSetting.cacheFolder != null
                ? recordSetting.cacheFolder : m.b.getCacheDir().getPath());
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + m.c.size() + ".mp4");
        try {
            file.createNewFile();
        } catch (IOException ex) {
            e.u.a.a.c.j0.d_2.l.d("SectionManager", "section file failed: " + ex.getMessage());
        }
        synchronized (m) {
            m.c.add(new e_2(file, sectionMs));
            m.l += sectionMs;
        }
        if (o) {
            o = false;
            m.a(q);
        }
    }

    /** Ends the running section; the stored listener then gets the joined file. */
    public void o() {
        if (g) {
            endSection();
        } else if (o) {
            o = false;
            m.a(q);
        }
    }
}
