// Stand-in for RWidgetHelper's RBaseHelper: paints the view's background in its normal colour.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper<T extends View> {
    private final T view;
    private int backgroundColorNormal;

    /**
     * Reads no XML attributes in this stub, unlike RWidgetHelper's helper.
     */
    public RBaseHelper(T view) {
        this.view = view;
    }

    public int getBackgroundColorNormal() {
        return backgroundColorNormal;
    }

    public void setBackgroundColorNormal(int color) {
        backgroundColorNormal = color;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        view.setBackground(drawable);
    }
}
