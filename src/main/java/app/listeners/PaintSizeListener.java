/*
 * Maps the seek bar's progress to both the preview image scale and the paint size, then pushes the
 * size to the edit activity's paint view when a listener is set.
 */
package app.listeners;

import android.widget.SeekBar;

import com.ralteto.app.activities.activity.VideoEditActivity;
import com.ralteto.app.activities.tools.PaintBottomView;

public class PaintSizeListener implements SeekBar.OnSeekBarChangeListener {
	public final PaintBottomView view;
	
	public PaintSizeListener(PaintBottomView view) {
		this.view = view;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
		// The offset of 3 means progress 0 still gives scale 0.03; progress 27 gives scale 0.3 and
		// size 30.
		float f = (i * 1 + 3) / 100.0f;
		view.paintSizeImage.setScaleX(f);
		view.paintSizeImage.setScaleY(f);
		int size = (int) (100 * f);
		view.paintSize = size;
		if (view.paintSelectorListener != null) {
			VideoEditActivity editActivity = (VideoEditActivity) view.paintSelectorListener;
			editActivity.paintView.setPaintSize(view.paintSize);
		}
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	
	}
}
