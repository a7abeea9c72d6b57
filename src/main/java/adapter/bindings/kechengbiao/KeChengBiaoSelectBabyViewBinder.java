/*
 * Binds the five views of a KeChengBiaoSelectBabyAdapter row. A ShapeImageView, an ImageView, two
 * TextViews and an RLinearLayout are found by id in the source and assigned to the holder in that
 * order. Every lookup is required, so the row layout must contain all five ids.
 */
package adapter.bindings.kechengbiao;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.kechengbiao.KeChengBiaoSelectBabyAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;

/**
 * The type bound lets the binder fill any subclass of the adapter's ViewHolder. Those fields are
 * set from outside their package, so they must stay public.
 */
public class KeChengBiaoSelectBabyViewBinder<T extends KeChengBiaoSelectBabyAdapter.ViewHolder> implements Unbinder {

    // Looks up each required view in the source and assigns it to the holder
    public KeChengBiaoSelectBabyViewBinder(T holder, butterknife.internal.Finder finder, Object source) {
        holder.itemKcbSelectBabyHeader = finder.castView(finder.findRequiredView(source, R.id.item_kcb_select_baby_header, "field 'itemKcbSelectBabyHeader'"), R.id.item_kcb_select_baby_header, "field 'itemKcbSelectBabyHeader'", ShapeImageView.class);
        holder.itemKcbSelectBabySex = finder.castView(finder.findRequiredView(source, R.id.item_kcb_select_baby_sex, "field 'itemKcbSelectBabySex'"), R.id.item_kcb_select_baby_sex, "field 'itemKcbSelectBabySex'", ImageView.class);
        holder.itemKcbSelectBabyStudent = finder.castView(finder.findRequiredView(source, R.id.item_kcb_select_baby_student, "field 'itemKcbSelectBabyStudent'"), R.id.item_kcb_select_baby_student, "field 'itemKcbSelectBabyStudent'", TextView.class);
        holder.itemKcbSelectBabyAgeGrade = finder.castView(finder.findRequiredView(source, R.id.item_kcb_select_baby_age_grade, "field 'itemKcbSelectBabyAgeGrade'"), R.id.item_kcb_select_baby_age_grade, "field 'itemKcbSelectBabyAgeGrade'", TextView.class);
        // This is the last of the five lookups. A failure on any earlier line throws before
        // reaching it, leaving this and the other later fields unassigned.
        holder.itemKcbSelectBabyBack = finder.castView(finder.findRequiredView(source, R.id.item_kcb_select_baby_back, "field 'itemKcbSelectBabyBack'"), R.id.item_kcb_select_baby_back, "field 'itemKcbSelectBabyBack'", RLinearLayout.class);
    }
}
