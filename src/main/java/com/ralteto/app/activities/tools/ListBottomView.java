/*
 * A BaseBottomView that cannot be dismissed and exposes a public RecyclerView field. The one- and
 * two-argument constructors pass null attributes and a zero style to the three-argument
 * constructor.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ListBottomView extends BaseBottomView {

    public RecyclerView recyclerView;

    public ListBottomView(Context context) {
        this(context, null);
    }

    public ListBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canDismiss() {
        // Returns false in every case, the same as GifBottomView.
        return false;
    }
}
