/*
 * Runnable that sets a view's left margin when run, doing nothing if the view lacks
 * MarginLayoutParams.
 */
package app.view.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * 设置视图左边距
 */
public final class LeftMarginRunnable implements Runnable 
{
	public final View targetView;
	public final int leftMargin;
	
	public LeftMarginRunnable(View view, int leftMargin) 
	{
		targetView = view;
		this.leftMargin = leftMargin;
	}
	
	@Override
	public void run() 
	{
		// 获取 margin 布局属性
		ViewGroup.MarginLayoutParams params = ViewUtils.getMarginParams(targetView);

		// 获取布局参数失败
		if (params == null) return;
		
		params.leftMargin = leftMargin;
		// Reassigning the params requests a layout, so the edited margin takes effect.
		targetView.setLayoutParams(params);
	}
}
