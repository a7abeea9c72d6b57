/*
 * Steps the slider's left handle toward each animated x value.
 */
package app.listeners;

import android.animation.ValueAnimator;

import com.ralteto.app.activities.tools.RangeSlider;

public class LeftHandleAnimListener implements ValueAnimator.AnimatorUpdateListener {
	public final RangeSlider slider;
	
	public LeftHandleAnimListener(RangeSlider slider) {
		this.slider = slider;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float aFloat = (Float) animation.getAnimatedValue();
		float tP = aFloat - slider.leftHandle.getX();
		
		// Truncates toward zero: a target of 120.7 with the handle at 100 moves it 20, and steps
		// under one pixel skip the move and the redraw.
		int i = (int) tP;
		if (i != 0) {
			slider.moveLeft(i);
			slider.invalidate();
		}
	}
}
