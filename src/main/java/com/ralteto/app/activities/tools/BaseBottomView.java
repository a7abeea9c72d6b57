/*
 * Abstract FrameLayout base for bottom views. It keeps the constructing Context in a field,
 * reports its height on demand, and leaves subclasses to decide through canDismiss whether the
 * bottom layer may close.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseBottomView extends FrameLayout {
	public Context context;

	public BaseBottomView(Context context) {
		super(context);
		this.context = context;
	}

	public BaseBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public BaseBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	/**
	 * 用于计算底部控件高度，尚未测量时先自行测量
	 */
	public int getCalculateHeight() {
		int measuredHeight = getMeasuredHeight();
		if (measuredHeight == 0) {
			// A spec of 0 means UNSPECIFIED with size 0, so the view measures at the size its
			// content asks for.
			measure(0, 0);
			measuredHeight = getMeasuredHeight();
		}
		return measuredHeight;
	}

	/**
	 * 是否可以关闭底部view的弹层
	 */
	public abstract boolean canDismiss();
}
