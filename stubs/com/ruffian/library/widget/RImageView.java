// Stand-in for RWidgetHelper's RImageView: a ImageView whose background colour is set through getHelper().
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RImageView extends ImageView {
    /**
     * Built without the attributes, so XML colour settings are ignored here, unlike RWidgetHelper.
     */
    private final RBaseHelper<RImageView> helper = new RBaseHelper<>(this);

    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper<RImageView> getHelper() {
        return helper;
    }
}
