// Stand-in for AndroidX ConstraintLayout's Group: an invisible helper view whose visibility is
// applied to the views it references (constraint_referenced_ids), found in its parent.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Group extends View {
    private String[] referencedIds;

    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) {
                referencedIds = attrs.getAttributeValue(i).split(",");
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Referenced views take the group's visibility only when this method is called; the
        // library Group also applies it during layout, so a visibility set in XML reaches them
        // there too.
        super.setVisibility(visibility);
        if (referencedIds == null || !(getParent() instanceof View)) {
            return;
        }
        View parent = (View) getParent();
        for (String name : referencedIds) {
            int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
            View view = id == 0 ? null : parent.findViewById(id);
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
