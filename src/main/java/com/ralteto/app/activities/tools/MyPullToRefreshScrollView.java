/*
 * Wraps a vertical scroll view in a pull-to-refresh container and swaps between two header layouts
 * as it scrolls. createRefreshableView builds the inner OverScrollScrollView. That view passes its
 * over-scroll values and content range to DialogUtils.handleOverScroll, and it toggles the headers
 * against scrollThreshold on every scroll change. The pull readiness checks read that inner view's
 * scroll position.
 */
package com.ralteto.app.activities.tools;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralteto.app.activities.R;

import app.misc.DialogUtils;

public class MyPullToRefreshScrollView extends
		PullToRefreshBase<ScrollView> {

	/**
	 * Scroll offset in pixels at which the sticky header takes over. This field and both headers
	 * must be assigned before the first scroll, because onScrollChanged uses them directly.
	 */
	public int scrollThreshold;
	public LinearLayout stickyHeader, normalHeader;

	public MyPullToRefreshScrollView(Context context) {
		super(context);
	}

	public MyPullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(9)
	public final class OverScrollScrollView extends MyScorllView {
		@Override
		public boolean overScrollBy(int deltaX, int deltaY, int scrollX,
									   int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
									   int maxOverScrollY, boolean isTouchEvent) {

			// Keeps the default over-scroll handling and returns its result unchanged.
			final boolean returnValue = super.overScrollBy(deltaX, deltaY,
					scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
					maxOverScrollY, isTouchEvent);

			// Scroll range: how far the first child extends beyond the visible area
			DialogUtils.handleOverScroll(MyPullToRefreshScrollView.this, deltaX, scrollX,
					deltaY, scrollY,
					getChildCount() > 0
							? Math.max(0, getChildAt(0).getHeight()
									- (getHeight() - getPaddingBottom() - getPaddingTop())) : 0,
					isTouchEvent);

			return returnValue;
		}

		public OverScrollScrollView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public void onScrollChanged(int l, int t, int oldl, int oldt) {
			super.onScrollChanged(l, t, oldl, oldt);
			Log.e("refresh", "获取滚动的数据y="+t+",oldy="+oldt);

			// With a threshold of 200, t=250 shows the sticky header and t=150 shows the normal
			// one. A negative t, as during over-scroll above the top, leaves both headers
			// unchanged.
			if (t >= scrollThreshold) {
				// Scrolled past the threshold: show the sticky header
				stickyHeader.setVisibility(VISIBLE);
				normalHeader.setVisibility(GONE);
			} else if (t >= 0 && t < scrollThreshold) {
				// Below the threshold: show the normal header
				stickyHeader.setVisibility(GONE);
				normalHeader.setVisibility(VISIBLE);
			}
		}
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	public boolean isReadyForPullEnd() {
		boolean scrollViewChild = mRefreshableView.getChildAt(0) != null;
		if (scrollViewChild) {
			// Ready once the content bottom is reached: a 2000 px child in an 800 px view is ready
			// at scrollY 1200 or more. With no child the answer is false.
			return mRefreshableView.getScrollY() >= (mRefreshableView.getChildAt(0).getHeight() - getHeight());
		}
		return false;
	}

	@Override
	public boolean isReadyForPullStart() {
		// Pull-start is allowed only at the exact top.
		return mRefreshableView.getScrollY() == 0;
	}

	@Override
	public View createRefreshableView(Context context,
										 AttributeSet attrs) {
		MyScorllView scrollView;
		scrollView = new OverScrollScrollView(context, attrs);
		scrollView.setId(R.id.scrollview);
		return scrollView;
	}
}
