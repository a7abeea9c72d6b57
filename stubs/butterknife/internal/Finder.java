// Stand-in for ButterKnife 8's internal Finder.
package butterknife.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class Finder {

    public View findRequiredView(Object source, int id, String who) {
        View view = findView(source, id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + resourceName(source, id) + "' with ID " + id
                    + " for " + who + " was not found in " + source.getClass().getName());
        }
        return view;
    }

    public <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + resourceName(view, id) + "' with ID " + id + " for " + who
                    + " is a " + view.getClass().getName() + ", not a " + cls.getName(), e);
        }
    }

    /**
     * The lookup is chosen from the source's runtime type, and any other source throws.
     * ButterKnife's Finder is an enum whose VIEW, ACTIVITY and DIALOG constants each handle one
     * kind.
     */
    protected View findView(Object source, int id) {
        if (source instanceof View) {
            return ((View) source).findViewById(id);
        }
        if (source instanceof Activity) {
            return ((Activity) source).findViewById(id);
        }
        if (source instanceof Dialog) {
            return ((Dialog) source).findViewById(id);
        }
        throw new IllegalArgumentException("Can't find views in " + source);
    }

    private static String resourceName(Object source, int id) {
        Context context = source instanceof View ? ((View) source).getContext()
                : source instanceof Dialog ? ((Dialog) source).getContext()
                : source instanceof Context ? (Context) source : null;
        try {
            return context == null ? String.valueOf(id) : context.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
