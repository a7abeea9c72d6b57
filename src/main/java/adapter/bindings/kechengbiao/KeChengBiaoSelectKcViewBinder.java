/*
 * Binds four views of a KeChengBiaoSelectKcAdapter row: a ShapeImageView, two TextViews and an
 * RLinearLayout. Each is found by id in the source and written into the holder.
 */
package adapter.bindings.kechengbiao;

import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.kechengbiao.KeChengBiaoSelectKcAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;

public class KeChengBiaoSelectKcViewBinder<T extends KeChengBiaoSelectKcAdapter.ViewHolder> implements Unbinder {

    // Looks up each required view in the source and assigns it to the holder
    public KeChengBiaoSelectKcViewBinder(T holder, butterknife.internal.Finder finder, Object source) {
        // castView returns the class passed as its last argument, so the holder field must be
        // declared as ShapeImageView or a supertype of it.
        holder.itemKcbSelectKechengHeader = finder.castView(finder.findRequiredView(source, R.id.item_kcb_select_kecheng_header, "field 'itemKcbSelectKechengHeader'"), R.id.item_kcb_select_kecheng_header, "field 'itemKcbSelectKechengHeader'", ShapeImageView.class);
        holder.itemKcbSelectKechengJigou = finder.castView(finder.findRequiredView(source, R.id.item_kcb_select_kecheng_jigou, "field 'itemKcbSelectKechengJigou'"), R.id.item_kcb_select_kecheng_jigou, "field 'itemKcbSelectKechengJigou'", TextView.class);
        holder.itemKcbSelectKechengName = finder.castView(finder.findRequiredView(source, R.id.item_kcb_select_kecheng_name, "field 'itemKcbSelectKechengName'"), R.id.item_kcb_select_kecheng_name, "field 'itemKcbSelectKechengName'", TextView.class);
        // The layout must put this id on an RLinearLayout, or the cast throws with this field's
        // name in the message.
        holder.itemKcbSelectKechengBack = finder.castView(finder.findRequiredView(source, R.id.item_kcb_select_kecheng_back, "field 'itemKcbSelectKechengBack'"), R.id.item_kcb_select_kecheng_back, "field 'itemKcbSelectKechengBack'", RLinearLayout.class);
    }
}
