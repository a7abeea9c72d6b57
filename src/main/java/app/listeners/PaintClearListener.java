/*
 * On click, empties the paint view's k collection and calls its a() method. The paint view is
 * reached through the bottom view's listener, which must be a VideoEditActivity.
 */
package app.listeners;

import android.view.View;

import com.ralteto.app.activities.activity.VideoEditActivity;
import com.ralteto.app.activities.tools.PaintBottomView;
import com.qiniu.pili.droid.shortvideo.PLPaintView;

public class PaintClearListener implements View.OnClickListener {
	public final PaintBottomView view;
	
	public PaintClearListener(PaintBottomView view) {
		this.view = view;
	}
	
	@Override
	public void onClick(View view1) {
		if (view.paintSelectorListener != null) {
			VideoEditActivity editActivity = (VideoEditActivity) view.paintSelectorListener;
			PLPaintView plPaintView = editActivity.paintView;
			plPaintView.k.clear();
			plPaintView.a();
		}
	}
	
}
