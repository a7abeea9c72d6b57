/*
 * List view whose onMeasure ignores the parent's height limit and asks for its full content
 * height, so a scrolling parent shows every row rather than a scrolling window.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List view that measures all its rows, so it can sit inside a scrolling parent.
 */
public class MyListView extends ListView {

	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Same full-height measure as MyGridView: AT_MOST with the largest size makes the list report
	// every row.
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift by two leaves the top two bits free for the MeasureSpec mode.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
