/*
 * Handles a tap on one color swatch. It marks that swatch as the only selected one, tints the size
 * preview with the color, and passes the color to the edit activity's paint view when a listener
 * is set.
 */
package app.listeners;

import android.view.View;

import com.ralteto.app.activities.activity.VideoEditActivity;
import com.ralteto.app.activities.tools.PaintBottomView;

public class PaintColorListener implements View.OnClickListener {
	public final PaintBottomView.PaintColorAdapter holder;
	public final PaintBottomView.PaintColorHolder item;
	/**
	 * A color resource id, resolved through getColor before use.
	 */
	public final int color;
	
	public PaintColorListener(PaintBottomView.PaintColorAdapter holder, PaintBottomView.PaintColorHolder item, int color) {
		this.holder = holder;
		this.item = item;
		this.color = color;
	}
	
	@Override
	public void onClick(View view) {
		// Deselecting the previous swatch first keeps at most one selected.
		if (this.holder.bottomView.selectedPaintView != null) {
			this.holder.bottomView.selectedPaintView.setSelected(false);
		}
		this.holder.bottomView.selectedPaintView = this.item.colorView;
		this.holder.bottomView.selectedPaintView.setSelected(true);
		this.holder.bottomView.paintSizeImage.setColorFilter(this.holder.bottomView.context.getResources().getColor(this.color));
		
		if (this.holder.bottomView.paintSelectorListener != null) {
			int color = this.holder.bottomView.context.getResources().getColor(this.color);
			VideoEditActivity editActivity = (VideoEditActivity) this.holder.bottomView.paintSelectorListener;
			editActivity.paintView.setPaintColor(color);
		}
	}
}
