// Stand-in for RWidgetHelper's RView: a View whose background colour is set through getHelper().
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RView extends View {
    /**
     * Built without the attributes, so XML colour settings are ignored here, unlike RWidgetHelper.
     */
    private final RBaseHelper<RView> helper = new RBaseHelper<>(this);

    public RView(Context context) {
        super(context);
    }

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper<RView> getHelper() {
        return helper;
    }
}
