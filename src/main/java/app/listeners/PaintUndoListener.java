/*
 * On click, takes the last entry off the paint view's k collection and calls a(). The paint view
 * is reached through the bottom view's listener, which must be a VideoEditActivity.
 */
package app.listeners;

import android.view.View;

import com.ralteto.app.activities.activity.VideoEditActivity;
import com.ralteto.app.activities.tools.PaintBottomView;
import com.qiniu.pili.droid.shortvideo.PLPaintView;

public class PaintUndoListener implements View.OnClickListener {
	
	public final PaintBottomView view;
	
	public PaintUndoListener(PaintBottomView view) {
		this.view = view;
	}
	
	@Override
	public void onClick(View view1) {
		if (view.paintSelectorListener != null) {
			VideoEditActivity editActivity = (VideoEditActivity) view.paintSelectorListener;
			PLPaintView plPaintView = editActivity.paintView;
			// drop the last stroke, then redraw
			if (!plPaintView.k.isEmpty()) {
				plPaintView.k.removeLast();
			}
			// a() runs even when k was already empty.
			plPaintView.a();
		}
	}
}
