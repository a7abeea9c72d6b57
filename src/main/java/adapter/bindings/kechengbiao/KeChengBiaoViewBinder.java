/*
 * Binds nine views of a MyKeChengBiaoAdapter row by resource id: five TextViews, one ImageView and
 * three RTextViews. Each is stored in the holder field of the same name. All nine are required, so
 * the row layout must define every id.
 */
package adapter.bindings.kechengbiao;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.kechengbiao.MyKeChengBiaoAdapter;
import com.ruffian.library.widget.RTextView;

/**
 * T may be MyKeChengBiaoAdapter.ViewHolder or a subclass. Its fields are assigned from this
 * package, so they must stay public.
 */
public class KeChengBiaoViewBinder<T extends MyKeChengBiaoAdapter.ViewHolder> implements Unbinder {

    // Looks up each required view in the source and assigns it to the holder
    public KeChengBiaoViewBinder(T holder, butterknife.internal.Finder finder, Object source) {
        holder.itemKechengbiaoDate = finder.castView(finder.findRequiredView(source, R.id.item_kechengbiao_date, "field 'itemKechengbiaoDate'"), R.id.item_kechengbiao_date, "field 'itemKechengbiaoDate'", TextView.class);
        // The week, pingjia and yiqingjia views are cast to RTextView, while the qingjia view is a
        // plain TextView. Swapping those widgets in the layout means changing the class passed
        // here.
        holder.itemKechengbiaoWeek = finder.castView(finder.findRequiredView(source, R.id.item_kechengbiao_week, "field 'itemKechengbiaoWeek'"), R.id.item_kechengbiao_week, "field 'itemKechengbiaoWeek'", RTextView.class);
        holder.itemKechengbiaoTime = finder.castView(finder.findRequiredView(source, R.id.item_kechengbiao_time, "field 'itemKechengbiaoTime'"), R.id.item_kechengbiao_time, "field 'itemKechengbiaoTime'", TextView.class);
        holder.itemKechengbiaoTeacherHeader = finder.castView(finder.findRequiredView(source, R.id.item_kechengbiao_teacher_header, "field 'itemKechengbiaoTeacherHeader'"), R.id.item_kechengbiao_teacher_header, "field 'itemKechengbiaoTeacherHeader'", ImageView.class);
        holder.itemKechengbiaoTeacherName = finder.castView(finder.findRequiredView(source, R.id.item_kechengbiao_teacher_name, "field 'itemKechengbiaoTeacherName'"), R.id.item_kechengbiao_teacher_name, "field 'itemKechengbiaoTeacherName'", TextView.class);
        holder.itemKechengbiaoKename = finder.castView(finder.findRequiredView(source, R.id.item_kechengbiao_kename, "field 'itemKechengbiaoKename'"), R.id.item_kechengbiao_kename, "field 'itemKechengbiaoKename'", TextView.class);
        holder.itemKechengbiaoPingjia = finder.castView(finder.findRequiredView(source, R.id.item_kechengbiao_pingjia, "field 'itemKechengbiaoPingjia'"), R.id.item_kechengbiao_pingjia, "field 'itemKechengbiaoPingjia'", RTextView.class);
        holder.itemKechengbiaoYiqingjia = finder.castView(finder.findRequiredView(source, R.id.item_kechengbiao_yiqingjia, "field 'itemKechengbiaoYiqingjia'"), R.id.item_kechengbiao_yiqingjia, "field 'itemKechengbiaoYiqingjia'", RTextView.class);
        // This field is bound last. If any earlier lookup or cast throws, this field and every
        // field after the failure stay unassigned.
        holder.itemKechengbiaoQingjia = finder.castView(finder.findRequiredView(source, R.id.item_kechengbiao_qingjia, "field 'itemKechengbiaoQingjia'"), R.id.item_kechengbiao_qingjia, "field 'itemKechengbiaoQingjia'", TextView.class);
    }
}
