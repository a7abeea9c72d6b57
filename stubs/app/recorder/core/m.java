// Stand-in for the Qiniu editor core (R8 name). No renderer: the preview plays through
// MediaPlayer only, and a save copies the source file to the destination on the main looper.
package app.recorder.core;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.editor.v;
import app.editor.x;
import app.editor.z;
import e.u.a.a.c.f0.o;
import e.u.a.a.c.h0.c_2;
import e.u.a.a.c.m0.a.h_2;

public class m {
    public final Context b;
    /** number of paint views added */
    public int c;
    public final c_2 d = new c_2();
    public e.u.a.a.c.h0.a_2 e_4;
    public final h_2 f;
    /** video-frame listener handed to the transcoder */
    public x g;
    /** listener of the preview */
    public x h;
    /** save listener */
    public z i;
    public v k;
    /** extra frame listener of the save; none is set on these screens */
    public x l;
    /** true while saving */
    public boolean m;
    /** true while playing */
    public boolean n;
    /** mute the source audio in the saved file */
    public boolean o;
    public o s;
    public e.u.a.a.c.f0.k saveTask;
    public final ViewGroup t;
    public final List<a_2> u = new ArrayList<>();
    public final List<String> mixAudio = new ArrayList<>();
    public double B = 1.0;
    public long C;
    public float videoVolume = 1.0f;
    public float musicVolume = 1.0f;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public m(GLSurfaceView preview) {
        b = preview.getContext();
        f = new h_2(b);
        t = preview.getParent() instanceof ViewGroup ? (ViewGroup) preview.getParent() : null;
    }

    /** Starts the audio that plays with the preview. */
    public void k() {
        if (e_4 != null) {
            e_4.a();
        }
    }

    /** Adds an overlay view (paint, text) over the preview and to the edit. */
    public void h(View view) {
        if (t != null && view.getParent() == null) {
            t.addView(view);
        }
        a_2 entry = new a_2();
        entry.c = view;
        u.add(entry);
    }

    /** Runs a save task on the main looper. */
    public void i(e.u.a.a.c.f0.k task) {
        saveTask = task;
        handler.post(task);
    }

    /** The overlay entry of a view, or null when the view was not added. */
    public a_2 findEntry(View view) {
        for (a_2 entry : u) {
            if (entry.c == view) {
                return entry;
            }
        }
        return null;
    }

    /** Volume of the source audio and of the mixed audio. */
    public void f(float videoVolume, float musicVolume) {
        this.videoVolume = videoVolume;
        this.musicVolume = musicVolume;
    }

    /** An overlay view with its time range. */
    public static class a_2 {
        public View c;
        public long start;
        public long duration;
    }
}
