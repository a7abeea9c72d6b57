// Stand-in for the Qiniu transcoder of a save (R8 name). No encoder: see k, which runs it.
package e.u.a.a.c.f0;

import android.content.Context;

import app.editor.x;

public class o {
    public final Context context;
    public final String srcPath;
    public final String dstPath;
    /** progress listener of the save; none on these screens */
    public Object F;
    public x L;
    public x i;
    /** mute the source audio */
    public boolean e_4;
    public int Y;
    public j_2 N;
    public boolean U;
    public int V;
    public int W;
    public int X;
    public volatile boolean cancelled;

    public o(Context context, String srcPath, String dstPath) {
        this.context = context;
        this.srcPath = srcPath;
        this.dstPath = dstPath;
    }

    public void cancel() {
        cancelled = true;
    }
}
