/*
 * Exposes the FlexText attribute index array as a constant; the private constructor prevents
 * instances.
 */
package editor.module.app.common;

import com.ralteto.app.activities.R;

/**
 * Attribute sets of the app's own views.
 */
public final class Styleable {
    /** tools.FlexText: per side drawable, height, width; bottom 0-2, left 3-5, right 6-8, top 9-11. */
    public static final int[] FlexText = R.styleable.FlexText;

    private Styleable() {
    }
}
