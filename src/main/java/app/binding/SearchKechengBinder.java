/*
 * Binds the many child views of one JGInforKeChengAdapter row onto its holder. The constructor
 * runs once per holder: it finds each view by id in source, casts it to the declared type and
 * stores it in the matching holder field, so the adapter can fill the row without repeated
 * lookups. unbind walks the same fields in the same order, nulls them and then drops the target,
 * after which any further unbind throws IllegalStateException.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.JGInforKeChengAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class SearchKechengBinder<T extends JGInforKeChengAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup passes the field name as a description string, which Butter Knife puts into the
     * exception it raises when a required view is missing or has another type.
     */
    public SearchKechengBinder(T target, Finder finder, Object source) {
        this.target = target;

        // castView checks the found view against the given class, so the layout must declare a
        // ShapeImageView, RTextView, RLinearLayout or the plain type named here (or a subclass) at
        // each id. The class must also fit the holder field's declared type, or the assignment
        // does not compile.
        target.searchKechengImage = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_image, "field 'searchKechengImage'"), R.id.search_kecheng_image, "field 'searchKechengImage'", ShapeImageView.class);
        // Lookups run from top to bottom and stop at the first failure, which leaves earlier
        // fields already assigned on the holder while this constructor never completes.
        target.searchKechengType = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_type, "field 'searchKechengType'"), R.id.search_kecheng_type, "field 'searchKechengType'", RTextView.class);
        target.searchKechengTitle = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_title, "field 'searchKechengTitle'"), R.id.search_kecheng_title, "field 'searchKechengTitle'", TextView.class);
        target.searchKechengStart = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_start, "field 'searchKechengStart'"), R.id.search_kecheng_start, "field 'searchKechengStart'", TextView.class);
        // This view is looked up but kept only in a local, like the lookups for
        // search_kecheng_teacher, search_kecheng_shengyu_num and search_kecheng_shengyu below. No
        // holder field receives it, and unbind has nothing to clear for it.
        TextView personView = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_person, "field 'searchKechengPerson'"), R.id.search_kecheng_person, "field 'searchKechengPerson'", TextView.class);
        target.searchKechengSchool = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_school, "field 'searchKechengSchool'"), R.id.search_kecheng_school, "field 'searchKechengSchool'", TextView.class);
        target.searchKechengKm = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_km, "field 'searchKechengKm'"), R.id.search_kecheng_km, "field 'searchKechengKm'", TextView.class);
        // Container ids such as this one are cast to LinearLayout or RLinearLayout, not to text
        // views, so the holder receives them as layouts.
        target.searchKechengBiaoqian = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_biaoqian, "field 'searchKechengBiaoqian'"), R.id.search_kecheng_biaoqian, "field 'searchKechengBiaoqian'", LinearLayout.class);
        target.searchKechengTeacherHeader = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher_header, "field 'searchKechengTeacherHeader'"), R.id.search_kecheng_teacher_header, "field 'searchKechengTeacherHeader'", ShapeImageView.class);
        target.searchKechengTeacherName = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher_name, "field 'searchKechengTeacherName'"), R.id.search_kecheng_teacher_name, "field 'searchKechengTeacherName'", TextView.class);
        target.searchKechengTeacherType = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher_type, "field 'searchKechengTeacherType'"), R.id.search_kecheng_teacher_type, "field 'searchKechengTeacherType'", TextView.class);
        // Resolved but not stored. The three teacher fields around it come from their own ids, so
        // this lookup adds nothing to the holder.
        LinearLayout teacherLayout = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher, "field 'searchKechengTeacher'"), R.id.search_kecheng_teacher, "field 'searchKechengTeacher'", LinearLayout.class);
        TextView shengyuNumView = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_num, "field 'searchKechengShengyuNum'"), R.id.search_kecheng_shengyu_num, "field 'searchKechengShengyuNum'", TextView.class);
        target.searchKechengShengyuStart = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_start, "field 'searchKechengShengyuStart'"), R.id.search_kecheng_shengyu_start, "field 'searchKechengShengyuStart'", TextView.class);
        target.searchKechengShengyuWeek = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_week, "field 'searchKechengShengyuWeek'"), R.id.search_kecheng_shengyu_week, "field 'searchKechengShengyuWeek'", TextView.class);
        target.searchKechengShengyuTime = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_time, "field 'searchKechengShengyuTime'"), R.id.search_kecheng_shengyu_time, "field 'searchKechengShengyuTime'", TextView.class);
        // The three shengyu fields above are filled from their own ids, so this container lookup
        // likewise leaves the holder unchanged.
        LinearLayout shengyuLayout = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu, "field 'searchKechengShengyu'"), R.id.search_kecheng_shengyu, "field 'searchKechengShengyu'", LinearLayout.class);
        target.searchKechengJuanName = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_juan_name, "field 'searchKechengJuanName'"), R.id.search_kecheng_juan_name, "field 'searchKechengJuanName'", TextView.class);
        target.searchKechengJuan = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_juan, "field 'searchKechengJuan'"), R.id.search_kecheng_juan, "field 'searchKechengJuan'", RLinearLayout.class);
        target.searchKechengMoney = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_money, "field 'searchKechengMoney'"), R.id.search_kecheng_money, "field 'searchKechengMoney'", TextView.class);
        target.searchKechengClass = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_class, "field 'searchKechengClass'"), R.id.search_kecheng_class, "field 'searchKechengClass'", TextView.class);
        target.searchKecheng = finder.castView(finder.findRequiredView(source, R.id.search_kecheng, "field 'searchKecheng'"), R.id.search_kecheng, "field 'searchKecheng'", LinearLayout.class);
        target.searchKechengMianfeiYuanjia = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_mianfei_yuanjia, "field 'searchKechengMianfeiYuanjia'"), R.id.search_kecheng_mianfei_yuanjia, "field 'searchKechengMianfeiYuanjia'", TextView.class);
        target.searchKechengMianfeiMinge = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_mianfei_minge, "field 'searchKechengMianfeiMinge'"), R.id.search_kecheng_mianfei_minge, "field 'searchKechengMianfeiMinge'", TextView.class);
        target.searchKechengMianfei = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_mianfei, "field 'searchKechengMianfei'"), R.id.search_kecheng_mianfei, "field 'searchKechengMianfei'", LinearLayout.class);
        // This is the last of the 22 holder fields assigned here. The binder is complete only once
        // it returns without throwing.
        target.searchKechengBackground = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_background, "field 'searchKechengBackground'"), R.id.search_kecheng_background, "field 'searchKechengBackground'", RLinearLayout.class);
    }

    /**
     * Clears exactly the 22 fields the constructor assigned, in the same order, so the holder
     * stops referencing the row's views. The four locals need no clearing.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks a binder that was already unbound. Checking it first makes a repeat
        // call fail at once instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // A field binding added to the constructor needs its null assignment here too, or the
        // holder keeps that view after unbind.
        target.searchKechengImage = null;
        target.searchKechengType = null;
        target.searchKechengTitle = null;
        target.searchKechengStart = null;
        target.searchKechengSchool = null;
        target.searchKechengKm = null;
        target.searchKechengBiaoqian = null;
        target.searchKechengTeacherHeader = null;
        target.searchKechengTeacherName = null;
        target.searchKechengTeacherType = null;
        target.searchKechengShengyuStart = null;
        target.searchKechengShengyuWeek = null;
        target.searchKechengShengyuTime = null;
        target.searchKechengJuanName = null;
        target.searchKechengJuan = null;
        target.searchKechengMoney = null;
        target.searchKechengClass = null;
        target.searchKecheng = null;
        target.searchKechengMianfeiYuanjia = null;
        target.searchKechengMianfeiMinge = null;
        target.searchKechengMianfei = null;
        target.searchKechengBackground = null;

        // Dropping the target last is what makes the check above fire on any later call.
        this.target = null;
    }
}
