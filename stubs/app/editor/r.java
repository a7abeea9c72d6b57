// Stand-in for the Qiniu short-video recorder (R8 name); no camera or encoder behind it.
package app.editor;

import android.opengl.GLSurfaceView;

import app.recorder.core.g_2;

public class r {
    public final g_2 a = new g_2();

    /** Prepares the recorder on the given preview surface with its settings. */
    public void a(GLSurfaceView preview, e_2 camera, m microphone, w video, a_2 audio, o record) {
        preview.setEGLContextClientVersion(2);
        preview.setRenderer(a.renderer);
        preview.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        a.prepare(preview.getContext(), camera, video, audio, record);
    }

    /** Sets (or clears, with null) the background music file. */
    public void b(String musicPath) {
        a.setMusicFile(musicPath);
    }
}
