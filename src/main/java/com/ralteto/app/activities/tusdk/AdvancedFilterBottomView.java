/*
 * Provides a filter panel that only stores a listener whose interface has no methods, and always
 * allows itself to be dismissed.
 */
package com.ralteto.app.activities.tusdk;

import android.app.Activity;

import com.ralteto.app.activities.tools.BaseBottomView;

/**
 * Advanced filter panel.
 */
public class AdvancedFilterBottomView extends BaseBottomView {
    public OnFilterClickedListener filterClickedListener;

    public AdvancedFilterBottomView(Activity activity) {
        super(activity);
    }

    public void setOnFilterClickedListener(OnFilterClickedListener listener) {
        filterClickedListener = listener;
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    public interface OnFilterClickedListener {
    }
}
