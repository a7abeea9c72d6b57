/*
 * Keeps a rating between 0 and 5 and draws five stars. Each is a grey star with a yellow copy
 * clipped to the part of it the rating covers. Touch sets only whole stars: on release it picks
 * the star under the finger, stores it through setStar and passes it to onRatingChanged.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars. setStar fills them (halves included); when clickable, a touch on a star sets
 * the rating to that star and tells the listener.
 */
public class RatingBarView extends View {

	public static final int STAR_COUNT = 5;

	/** Either method may be overridden; the view calls onRatingChanged. */
	public interface OnRatingChangeListener {
		default void onRatingChanged(float rating) {
			// An override of onRatingChanged that does not call this leaves onRatingChange
			// unreached.
			onRatingChange(rating);
		}

		default void onRatingChange(float rating) {
		}
	}

	public float star;
	public OnRatingChangeListener onRatingChangeListener;
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path starPath = new Path();

	public RatingBarView(Context context) {
		this(context, null);
	}

	public RatingBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		fillPaint.setColor(0xFFFFB400);
		emptyPaint.setColor(0xFFDDDDDD);
	}

	public void setStar(float star) {
		// Clamps to 0 to 5, so 7 becomes 5 and -1 becomes 0, and then redraws.
		this.star = Math.max(0f, Math.min(STAR_COUNT, star));
		invalidate();
	}

	public void setOnRatingChangeListener(OnRatingChangeListener listener) {
		onRatingChangeListener = listener;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 20 dp per star; at density 2 that is 40 px, asking for 200 by 40 unless the specs force
		// other sizes.
		int size = (int) (20 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A view that is not clickable returns false so the touch goes elsewhere; zero width would
		// make every cell zero.
		if (!isClickable() || getWidth() == 0) {
			return false;
		}
		// Down is still consumed below, which is what lets the view receive the up.
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			float cell = getWidth() / (float) STAR_COUNT;
			// Example: width 500, cell 100 and a release at x 250 give star 3; a release at x 500
			// would give 6 and is cut to 5.
			setStar(Math.min(STAR_COUNT, (int) (event.getX() / cell) + 1));
			if (onRatingChangeListener != null) {
				onRatingChangeListener.onRatingChanged(star);
			}
		}
		return true;
	}

	@Override
	public void onDraw(Canvas canvas) {
		float cell = getWidth() / (float) STAR_COUNT;
		float radius = Math.min(cell, getHeight()) / 2f * 0.9f;
		for (int i = 0; i < STAR_COUNT; i++) {
			float cx = cell * i + cell / 2f;
			float cy = getHeight() / 2f;
			buildStar(cx, cy, radius);
			canvas.drawPath(starPath, emptyPaint);
			// Fraction of star i to fill: with rating 3.5, star 3 gets 0.5 and star 4 gets none.
			float filled = Math.max(0f, Math.min(1f, star - i));
			if (filled > 0f) {
				canvas.save();
				canvas.clipRect(cx - radius, cy - radius, cx - radius + 2 * radius * filled, cy + radius);
				canvas.drawPath(starPath, fillPaint);
				canvas.restore();
			}
		}
	}

	private void buildStar(float cx, float cy, float radius) {
		starPath.reset();
		for (int k = 0; k < 10; k++) {
			// Ten points 36 degrees apart, starting straight up, alternating the outer radius with
			// an inner one of 0.4 times it.
			double angle = Math.PI / 5 * k - Math.PI / 2;
			float r = k % 2 == 0 ? radius : radius * 0.4f;
			float x = cx + (float) (r * Math.cos(angle));
			float y = cy + (float) (r * Math.sin(angle));
			if (k == 0) {
				starPath.moveTo(x, y);
			} else {
				starPath.lineTo(x, y);
			}
		}
		starPath.close();
	}
}
