/*
 * Exposes the tools.AntoLineUtil attribute array from the app's R class under a shorter app-level
 * name.
 */
package app;

import com.ralteto.app.activities.R;

/**
 * Attribute sets of the app's own views.
 */
public final class Styleables {
    /** tools.AntoLineUtil: 0 horizontalSpacing, 1 verticalSpacing. */
    public static final int[] AntoLineUtil = R.styleable.AntoLineUtil;

    private Styleables() {
    }
}
