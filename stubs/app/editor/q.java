// Stand-in for the Qiniu short-video editor (R8 name); its work is done by the core, b.
package app.editor;

import android.opengl.GLSurfaceView;

public class q {
    public v a;
    public final app.recorder.core.m b;

    public q(GLSurfaceView preview) {
        b = new app.recorder.core.m(preview);
    }

    /** Current play position, ms. */
    public int a() {
        return b.d.b();
    }

    /** Seeks the preview to the position, ms. */
    public void b(int positionMs) {
        b.d.a(positionMs);
    }

    /** Adds an audio file to the mix. */
    public void c(String mixAudioPath) {
        b.mixAudio.add(mixAudioPath);
    }
}
