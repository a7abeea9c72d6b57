/*
 * Expandable list that, on every measure pass, replaces the parent's height limit with an AT_MOST
 * limit at the largest size a MeasureSpec can hold. All rows are then laid out, and the list is as
 * tall as its content.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Expandable list view that measures all its rows, so it can sit inside a scrolling parent.
 */
public class MyExpandableListView extends ExpandableListView {

	public MyExpandableListView(Context context) {
		super(context);
	}

	public MyExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Same full-height measure as MyGridView.
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting by two keeps the size clear of the top two bits, where a MeasureSpec stores its
		// mode.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
