/*
 * On click, turns painting off in the edit activity's paint view and hides the bottom panel; it
 * does nothing while the bottom view has no listener.
 */
package app.listeners;

import android.view.View;

import com.ralteto.app.activities.activity.VideoEditActivity;
import com.ralteto.app.activities.tools.PaintBottomView;

public class PaintCloseListener implements View.OnClickListener {
	public final PaintBottomView view;
	
	public PaintCloseListener(PaintBottomView view) {
		this.view = view;
	}
	
	@Override
	public void onClick(View view1) {
		if (view.paintSelectorListener != null) {
			VideoEditActivity editActivity = (VideoEditActivity) view.paintSelectorListener;
			editActivity.paintView.setPaintEnable(false);
			editActivity.bottomPanelManager.hidePanel();
		}
	}
}
