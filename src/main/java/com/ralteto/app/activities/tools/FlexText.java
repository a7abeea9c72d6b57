/*
 * A text view whose left, top and right compound drawables get sizes set in XML, or 32 px when an
 * attribute is missing. The constructor reads the sizes from the FlexText styleable and sets
 * bounds on each drawable. The setters apply the same sizes to drawables supplied later.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import editor.module.app.common.Styleable;

/**
 * The six size fields are kept after construction so the setters can size drawables passed in
 * later.
 */
public class FlexText extends AppCompatTextView {
    public int rightWidth;
    public int rightHeight;
    public int leftWidth;
    public int leftHeight;
    public int topWidth;
    public int topHeight;

    public FlexText(Context context) {
        this(context, null);
    }

    public FlexText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Indices 3 to 11 of the FlexText styleable are read in groups of three: drawable, height
        // and width, for left, right and top.
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.FlexText);
        leftWidth = array.getDimensionPixelSize(5, 32);
        leftHeight = array.getDimensionPixelSize(4, 32);
        Drawable drawableLeft = array.getDrawable(3);
        if (drawableLeft != null) {
            drawableLeft.setBounds(0, 0, leftWidth, leftHeight);
        }
        rightWidth = array.getDimensionPixelSize(8, 32);
        rightHeight = array.getDimensionPixelSize(7, 32);
        Drawable drawableRight = array.getDrawable(6);
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, rightWidth, rightHeight);
        }
        topWidth = array.getDimensionPixelSize(11, 32);
        topHeight = array.getDimensionPixelSize(10, 32);
        Drawable drawableTop = array.getDrawable(9);
        if (drawableTop != null) {
            drawableTop.setBounds(0, 0, topWidth, topHeight);
        }
        // setCompoundDrawables uses each drawable's own bounds, which is why every drawable gets
        // setBounds first. No bottom drawable is set.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, null);
        // Recycled only after every attribute has been read, since a TypedArray must not be used
        // after recycle.
        array.recycle();
    }

    public void setDrawableLeft(Drawable drawableLeft) {
        if (drawableLeft != null) {
            drawableLeft.setBounds(0, 0, leftWidth, leftHeight);
        }
        // Passes null for the other three slots, so this removes any top, right or bottom
        // drawable; setDrawableRight and setDrawableTop do the same for their slots.
        setCompoundDrawables(drawableLeft, null, null, null);
    }

    public void setDrawableRight(Drawable drawableRight) {
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, rightWidth, rightHeight);
        }
        setCompoundDrawables(null, null, drawableRight, null);
    }

    public void setDrawableTop(Drawable drawableTop) {
        if (drawableTop != null) {
            drawableTop.setBounds(0, 0, topWidth, topHeight);
        }
        setCompoundDrawables(null, drawableTop, null, null);
    }
}
