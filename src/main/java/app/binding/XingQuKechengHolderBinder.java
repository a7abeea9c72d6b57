/*
 * Binds the views of one XingQuKechengAdapter row to its ViewHolder fields, in ButterKnife's
 * generated-binding style. Each view comes from findRequiredView, which throws when the id is
 * missing under source. castView then throws when the view is not the expected class or a subclass
 * of it, so a mismatched row layout fails while the holder is built. Several lookups keep their
 * result only in a local, which still makes those views required. No listeners are set, and the
 * binder keeps no reference to target.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.XingQuKechengAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import butterknife.internal.Finder;

/**
 * T is bounded by the adapter's ViewHolder, whose fields receive the views; the binder has no
 * fields of its own.
 */
public class XingQuKechengHolderBinder<T extends XingQuKechengAdapter.ViewHolder> implements Unbinder {

    /**
     * finder resolves every id against source, and target only receives the results.
     */
    public XingQuKechengHolderBinder(final T target, Finder finder, Object source) {
        // The description string goes into the exception text when the view is missing; castView
        // repeats the id and description for its type check.
        target.searchKechengImage = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_image, "field 'searchKechengImage'"),
            R.id.search_kecheng_image, "field 'searchKechengImage'", ShapeImageView.class);
        // The type label must be an RTextView; a plain TextView in the layout would fail the cast.
        target.searchKechengType = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_type, "field 'searchKechengType'"),
            R.id.search_kecheng_type, "field 'searchKechengType'", RTextView.class);
        target.searchKechengTitle = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_title, "field 'searchKechengTitle'"),
            R.id.search_kecheng_title, "field 'searchKechengTitle'", TextView.class);
        target.searchKechengStart = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_start, "field 'searchKechengStart'"),
            R.id.search_kecheng_start, "field 'searchKechengStart'", TextView.class);
        // Looked up only so that a missing view fails the binding; the result is not kept.
        TextView searchKechengPerson = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_person,
                "field 'searchKechengPerson'"),
            R.id.search_kecheng_person, "field 'searchKechengPerson'", TextView.class);
        target.searchKechengSchool = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_school, "field 'searchKechengSchool'"),
            R.id.search_kecheng_school, "field 'searchKechengSchool'", TextView.class);
        // Like searchKechengPerson, this view is required but not stored on the holder.
        TextView searchKechengKm = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_km, "field 'searchKechengKm'"),
            R.id.search_kecheng_km, "field 'searchKechengKm'", TextView.class);
        // Bound as LinearLayout, so the layout may use LinearLayout or any subclass of it.
        target.searchKechengBiaoqian = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_biaoqian,
                "field 'searchKechengBiaoqian'"),
            R.id.search_kecheng_biaoqian, "field 'searchKechengBiaoqian'", LinearLayout.class);
        // The teacher header uses ShapeImageView, the same class required for the course image.
        target.searchKechengTeacherHeader = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher_header,
                "field 'searchKechengTeacherHeader'"),
            R.id.search_kecheng_teacher_header, "field 'searchKechengTeacherHeader'", ShapeImageView.class);
        target.searchKechengTeacherName = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher_name,
                "field 'searchKechengTeacherName'"),
            R.id.search_kecheng_teacher_name, "field 'searchKechengTeacherName'", TextView.class);
        target.searchKechengTeacherType = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher_type,
                "field 'searchKechengTeacherType'"),
            R.id.search_kecheng_teacher_type, "field 'searchKechengTeacherType'", TextView.class);
        // The teacher container is required but not stored; its name, type and header views above
        // are stored.
        LinearLayout searchKechengTeacher = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher,
                "field 'searchKechengTeacher'"),
            R.id.search_kecheng_teacher, "field 'searchKechengTeacher'", LinearLayout.class);
        // Of the shengyu views, this count and the container below are only required, while the
        // start, week and time texts are stored.
        TextView searchKechengShengyuNum = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_num,
                "field 'searchKechengShengyuNum'"),
            R.id.search_kecheng_shengyu_num, "field 'searchKechengShengyuNum'", TextView.class);
        target.searchKechengShengyuStart = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_start,
                "field 'searchKechengShengyuStart'"),
            R.id.search_kecheng_shengyu_start, "field 'searchKechengShengyuStart'", TextView.class);
        target.searchKechengShengyuWeek = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_week,
                "field 'searchKechengShengyuWeek'"),
            R.id.search_kecheng_shengyu_week, "field 'searchKechengShengyuWeek'", TextView.class);
        target.searchKechengShengyuTime = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_time,
                "field 'searchKechengShengyuTime'"),
            R.id.search_kecheng_shengyu_time, "field 'searchKechengShengyuTime'", TextView.class);
        LinearLayout searchKechengShengyu = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu,
                "field 'searchKechengShengyu'"),
            R.id.search_kecheng_shengyu, "field 'searchKechengShengyu'", LinearLayout.class);
        target.searchKechengJuanName = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_juan_name,
                "field 'searchKechengJuanName'"),
            R.id.search_kecheng_juan_name, "field 'searchKechengJuanName'", TextView.class);
        // Unlike the LinearLayout containers, this one must be an RLinearLayout; a plain
        // LinearLayout would fail this cast, while an RLinearLayout would pass a LinearLayout
        // check.
        target.searchKechengJuan = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_juan, "field 'searchKechengJuan'"),
            R.id.search_kecheng_juan, "field 'searchKechengJuan'", RLinearLayout.class);
        target.searchKechengMoney = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_money, "field 'searchKechengMoney'"),
            R.id.search_kecheng_money, "field 'searchKechengMoney'", TextView.class);
        target.searchKechengClass = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_class, "field 'searchKechengClass'"),
            R.id.search_kecheng_class, "field 'searchKechengClass'", TextView.class);
        // The row container is bound after its children; each lookup is independent, so the order
        // carries no meaning.
        target.searchKecheng = finder.castView(finder.findRequiredView(source, R.id.search_kecheng, "field 'searchKecheng'"),
            R.id.search_kecheng, "field 'searchKecheng'", LinearLayout.class);
        // The mianfei group binds its two texts and their container, all stored on the holder.
        target.searchKechengMianfeiYuanjia = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_mianfei_yuanjia,
                "field 'searchKechengMianfeiYuanjia'"),
            R.id.search_kecheng_mianfei_yuanjia, "field 'searchKechengMianfeiYuanjia'", TextView.class);
        target.searchKechengMianfeiMinge = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_mianfei_minge,
                "field 'searchKechengMianfeiMinge'"),
            R.id.search_kecheng_mianfei_minge, "field 'searchKechengMianfeiMinge'", TextView.class);
        target.searchKechengMianfei = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_mianfei,
                "field 'searchKechengMianfei'"),
            R.id.search_kecheng_mianfei, "field 'searchKechengMianfei'", LinearLayout.class);
        // The background must also be an RLinearLayout.
        target.searchKechengBackground = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_background,
                "field 'searchKechengBackground'"),
            R.id.search_kecheng_background, "field 'searchKechengBackground'", RLinearLayout.class);
    }

    /**
     * Calling it leaves every bound field on the holder set.
     */
    @Override public void unbind() {
    }
}
