/*
 * Forces one dark colour onto a NumberPicker. addView colours the input field as the picker adds
 * it. applyTextColor, also reachable under three other names, recolours the wheel paint and any
 * existing input child, then redraws.
 */
package com.ralteto.app.activities.tools.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * Number picker whose entries are drawn in the app's dark text colour.
 */
public class TextColorNumberPicker extends NumberPicker {

	public static final int TEXT_COLOR = 0xFF333333;

	public TextColorNumberPicker(Context context) {
		super(context);
	}

	public TextColorNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Colours the wheel's entries and its input field. */
	public void applyTextColor() {
		// NumberPicker.setTextColor colours the entries the picker paints itself; this method
		// exists from API level 29.
		setTextColor(TEXT_COLOR);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof EditText) {
				((EditText) child).setTextColor(TEXT_COLOR);
			}
		}
		// Redraws so the painted entries show the new colour without waiting for a scroll.
		invalidate();
	}

	/** Same as applyTextColor; the screens call it under these names too. */
	public void refreshTextColor() {
		applyTextColor();
	}

	public void updateTextColor() {
		applyTextColor();
	}

	public void refresh() {
		applyTextColor();
	}

	/**
	 * NumberPicker adds its own EditText while it is being built, so colouring it here works even
	 * if applyTextColor is never called.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		if (child instanceof EditText) {
			((EditText) child).setTextColor(TEXT_COLOR);
		}
	}
}
