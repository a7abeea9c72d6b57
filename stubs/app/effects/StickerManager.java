// Stand-in for the TuSDK effect session of the edit screen: the chosen filters and effects and
// the preview and export processors; there is no GL renderer behind them.
package app.effects;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import j.a.a.a.b.c_2;
import j.a.a.e.a.g_2;
import video.engine.d_2;

public class StickerManager {
    public final Context context;
    public final List<g_2> filterList = new ArrayList<>();
    public final List<g_2> effectList = new ArrayList<>();
    public c_2 previewProcessor;
    public c_2 exportProcessor;

    public StickerManager(Context context) {
        this.context = context;
    }

    public c_2 createProcessor() {
        return new d_2(context);
    }

    /** The filters followed by the timed effects. */
    public List<g_2> getAllFilters() {
        List<g_2> all = new ArrayList<>(filterList);
        all.addAll(effectList);
        return all;
    }
}
