/*
 * Collects GL buffer ids from single-id and multi-id handles, marking each handle released, and
 * deletes all collected ids in one glDeleteBuffers call when flush runs.
 */
package app.gl;

import android.opengl.GLES20;

import lib.collect.AnalyticsHolder;

import java.util.ArrayList;
import java.util.List;

public class PendingDeletes {
    public final List<GpuHandle> buffers = new ArrayList<>();
    public final List<ArrayHandle> arrays = new ArrayList<>();
    public final List<Integer> ids = new ArrayList<>();

    public final void retainBuffer(GpuHandle resource) {
        if(null==resource) return;
        resource.released = true;
        // Id 0 is skipped and duplicates are dropped, so two handles that both hold id 7 add 7
        // only once.
        if(resource.id != 0 && !ids.contains(resource.id))
            ids.add(resource.id);
    }

    public final void retainArray(ArrayHandle resource) {
        if(null==resource) return;
        resource.released = true;
        // A handle with no id array is still marked released.
        if(null==resource.ids) return;

        int n = resource.ids.length;
        for(int i=0;i<n;++i)
            if (!ids.contains(resource.ids[i]))
                ids.add(resource.ids[i]);
    }

    public void flush() {
        // With nothing collected, no GL call is made.
        if(ids.size() < 1) return;
        int[] rids = AnalyticsHolder.toIntArray(ids);
        // The list is emptied before the delete call, so it is ready for the next batch of ids.
        ids.clear();
        GLES20.glDeleteBuffers(rids.length, rids, 0);
    }

}
