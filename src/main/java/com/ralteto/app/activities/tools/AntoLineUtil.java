/*
 * Lays out children in rows from left to right and wraps to a new row when the next child, plus
 * horizontal spacing, no longer fits in the width left. GONE children are skipped. onMeasure
 * measures every child. For specs that are not exact, it takes the width from a single unwrapped
 * row and gets the height by replaying the same wrapping that onLayout uses to place children.
 * Rows are separated by verticalSpacing and are as tall as their tallest child.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.Styleables;

public class AntoLineUtil extends ViewGroup {

	// 水平间隔（新行第一个view无此间隔，其位置居左）
	public int				horizontalSpacing;
	// 垂直间距
	public int				verticalSpacing;

	public AntoLineUtil(Context context) {
		this(context, null);
	}

	public AntoLineUtil(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AntoLineUtil(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Spacing comes from the first and second entries of the styleable array and is clamped to
		// zero if negative. Without attributes, both values stay 0 until a setter changes them.
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.AntoLineUtil);

			horizontalSpacing = typedArray.getDimensionPixelOffset(0, 0);
			verticalSpacing = typedArray.getDimensionPixelOffset(1, 0);
			typedArray.recycle();
			if (horizontalSpacing < 0) {
				horizontalSpacing = 0;
			}
			if (verticalSpacing < 0) {
				verticalSpacing = 0;
			}
		}
	}

	// 可以混合使用wrap_content 与 其他
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// 1.获取控件宽度
		int iWidthSize = MeasureSpec.getSize(widthMeasureSpec);

		// 2.遍历所有子控件测量该子控件宽高
		int iChildCount = getChildCount();
		for (int i = 0; i < iChildCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
		}

		// 3. 如果宽度不是精确值
		int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
		if (specWidthMode != MeasureSpec.EXACTLY) { // AT_MOST 或者 UNSPECIFIED
			// Simulates one unwrapped row: padding plus the width of each visible child, with
			// horizontalSpacing before every child after the first.
			int iRowWidth = getPaddingLeft() + getPaddingRight();
			int iMaxWidth = iRowWidth;
			int iRowCount = getChildCount();
			int iVisibleIndex = 0;
			for (int i = 0; i < iRowCount; i++) {
				View child = getChildAt(i);
				if (child.getVisibility() == GONE) {
					continue;
				}
				if (iVisibleIndex++ > 0) {
					iRowWidth += horizontalSpacing;
				}

				iRowWidth += child.getMeasuredWidth();
				// Once the row reaches the spec size, the width is capped there and the scan
				// stops. For example, with spec 300, no padding, spacing 10 and children 120 and
				// 200, the row reaches 330, which is not below 300, so the width is 300.
				if (iRowWidth < iWidthSize) {
					iMaxWidth = iRowWidth;
				} else {
					iMaxWidth = iWidthSize;
					break;
				}
			}

			// 根据子控件的宽来计算宽
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(iMaxWidth, specWidthMode);
		}

		// 4.如果高度不是精确值，按换行后的行高计算高度
		int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (specHeightMode != MeasureSpec.EXACTLY) { // AT_MOST 或者 UNSPECIFIED
			int iRowWidth = iWidthSize - getPaddingLeft() - getPaddingRight();
			int iTotalHeight = getPaddingTop() + getPaddingBottom();
			int iRowHeight = 0;

			int iPreRowWidth = iRowWidth;
			int iChildIndex = 0;
			int iRowChildCount = getChildCount();
			for (int i = 0; i < iRowChildCount; i++) {
				View child = getChildAt(i);
				if (child.getVisibility() == GONE) {
					continue;
				}
				int iChildWidth = child.getMeasuredWidth();
				int iChildHeight = child.getMeasuredHeight();

				// A row's first child needs only its own width; later children also need the
				// spacing. For example, with 300 px free, spacing 10 and widths 120, 120 and 80,
				// the space left goes to 180 and then 50, and the third child needs 90, which is
				// more than 50, so it starts a second row.
				if (iRowWidth < (iChildIndex == 0 ? iChildWidth : iChildWidth + horizontalSpacing)) {
					iTotalHeight += iRowHeight;
					// The gap is added only when the closed row held children, so a first child
					// wider than the space adds no gap above itself.
					if (iChildIndex > 0) {
						iTotalHeight += verticalSpacing;
					}

					iRowWidth = iPreRowWidth;
					iRowHeight = 0;
					iChildIndex = 0;
				}
				iRowWidth -= (iChildIndex == 0 ? iChildWidth : iChildWidth + horizontalSpacing);
				iRowHeight = Math.max(iRowHeight, iChildHeight);
				iChildIndex++;
			}
			iTotalHeight += iRowHeight;

			// UNSPECIFIED is changed to EXACTLY because the default View measurement ignores the
			// spec size in that mode and would drop the computed height.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(iTotalHeight, specHeightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.EXACTLY : specHeightMode);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {

		int iRowChildCount = getChildCount();
		int iEachRight = getPaddingLeft();
		int iEachTop = getPaddingTop();

		int iAllWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
		int iLeftWidth = iAllWidth;
		int iMaxHeight = 0;
		int iChildIndex = 0;

		for (int i = 0; i < iRowChildCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int iChildWidth = child.getMeasuredWidth();
			int iChildHeight = child.getMeasuredHeight();
			// 当前控件的实际宽度 = 水平间距 + 控件宽度
			int iCurViewWidth = iChildIndex == 0 ? iChildWidth : horizontalSpacing + iChildWidth;

			// Same wrap rule as the height pass in onMeasure, so the placement matches the
			// measured height.
			if (iLeftWidth < iCurViewWidth) { // 到达边界换行
				iEachRight = getPaddingLeft();
				iEachTop += iMaxHeight;
				if (iChildIndex > 0) {
					iEachTop += verticalSpacing;
				}

				iLeftWidth = iAllWidth;
				iChildIndex = 0;
				iMaxHeight = iChildHeight;
				// 新行第一个控件不加水平间距
				iCurViewWidth = iChildWidth;
			}

			// 每行最大高度
			iMaxHeight = Math.max(iMaxHeight, iChildHeight);
			iEachRight += iCurViewWidth;

			// 控件布局setting
			child.layout(iEachRight - iChildWidth, iEachTop, iEachRight, iEachTop + iChildHeight);

			// 临时数据变化
			iLeftWidth -= iCurViewWidth;
			iChildIndex++;
		}
	}

	public int getHorizontalSpacing() {
		return horizontalSpacing;
	}

	public int getVerticalSpacing() {
		return verticalSpacing;
	}

	/**
	 * Setters only store the value, which takes effect on the next measure and layout pass.
	 */
	public void setHorizontalSpacing(int horizontalSpacing) {
		this.horizontalSpacing = horizontalSpacing;
	}

	public void setVerticalSpacing(int verticalSpacing) {
		this.verticalSpacing = verticalSpacing;
	}
}
