// Stand-in for RWidgetHelper's RRelativeLayout: a RelativeLayout whose background colour is set through getHelper().
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RRelativeLayout extends RelativeLayout {
    /**
     * Built without the attributes, so XML colour settings are ignored here, unlike RWidgetHelper.
     */
    private final RBaseHelper<RRelativeLayout> helper = new RBaseHelper<>(this);

    public RRelativeLayout(Context context) {
        super(context);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper<RRelativeLayout> getHelper() {
        return helper;
    }
}
