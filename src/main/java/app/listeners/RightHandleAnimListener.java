/*
 * Steps the slider's right handle toward each animated x value, logging the value and the computed
 * step.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.util.Log;

import com.ralteto.app.activities.tools.RangeSlider;

import util.log.LogUtils;

public class RightHandleAnimListener implements ValueAnimator.AnimatorUpdateListener {
	public final RangeSlider slider;
	
	public RightHandleAnimListener(RangeSlider slider) {
		this.slider = slider;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		
		Log.i("RangeSlider", LogUtils.buildText("right onAnimationUpdate: ").append(animation.getAnimatedValue()).toString());
		float aFloat = (Float) animation.getAnimatedValue();
		float tP = aFloat - slider.rightHandle.getX();
		
		// Truncates toward zero: a target of 80.4 with the handle at 100 gives -20, and steps
		// under one pixel skip the move and the redraw.
		int i = (int) tP;
		Log.i("RangeSlider", "move x = " + i);
		if (i != 0) {
			slider.moveRight(i);
			slider.invalidate();
		}
	}
}
