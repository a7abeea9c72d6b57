/*
 * Swaps bottom panels in and out of a RelativeLayout. showPanel always calls hidePanel first,
 * which removes any current panel and restores the title and bottom bars. It then adds the new
 * panel at the bottom and hides both bars. panel tracks which view is currently attached.
 */
package app.listeners;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.view.View;

import com.ralteto.app.activities.tools.BaseBottomView;

/**
 * Shows one bottom panel at a time over the edit screen's bottom bar, which is hidden while a
 * panel shows.
 */
public class BottomPanelManager {
    public final RelativeLayout container;
    public final FrameLayout titleBar;
    public final HorizontalScrollView bottomBar;
    public final FrameLayout previewLayout;
    public BaseBottomView panel;

    public BottomPanelManager(RelativeLayout container, FrameLayout titleBar, HorizontalScrollView bottomBar,
                              FrameLayout previewLayout) {
        this.container = container;
        this.titleBar = titleBar;
        this.bottomBar = bottomBar;
        this.previewLayout = previewLayout;
    }

    public void showPanel(BaseBottomView view) {
        // Showing the panel that is already attached does nothing, so it is not removed and
        // re-added.
        if (panel == view) {
            return;
        }
        hidePanel();
        panel = view;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.addView(view, params);
        bottomBar.setVisibility(View.GONE);
        titleBar.setVisibility(View.GONE);
    }

    public void hidePanel() {
        if (panel != null) {
            container.removeView(panel);
            panel = null;
        }
        // Runs even with no panel shown, so the bars are made visible either way.
        bottomBar.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
    }
}
