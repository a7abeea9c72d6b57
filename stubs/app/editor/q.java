// Stand-in for the Qiniu short-video editor (R8 name); its work is done by the core, b.
package app.editor;

import android.opengl.GLSurfaceView;
import android.view.View;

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

    /** Shows an added overlay view from start for duration, ms. */
    public void setViewTimeRange(View view, long start, long duration) {
        app.recorder.core.m.a_2 entry = b.findEntry(view);
        if (entry != null) {
            entry.start = start;
            entry.duration = duration;
        }
    }

    /** Adds an audio file to the mix. */
    public void c(String mixAudioPath) {
        b.mixAudio.add(mixAudioPath);
    }
}
