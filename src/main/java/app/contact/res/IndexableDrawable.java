/*
 * Re-exports the indexed list's center overlay drawable id from the app's R class.
 */
package app.contact.res;

import com.ralteto.app.activities.R;

/**
 * Drawables of the indexed list.
 */
public class IndexableDrawable {
    public static final int indexable_bg_center_overlay = R.drawable.indexable_bg_center_overlay;
}
