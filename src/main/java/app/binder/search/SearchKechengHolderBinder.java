/*
 * Fills the view fields of a course row holder from a layout, with one required lookup per
 * resource ID through Butter Knife's Finder. The constructor does all the work: for each ID,
 * findRequiredView fetches the view from source and castView checks it against the field's class.
 * That class may be a platform widget, ShapeImageView, or an RTextView or RLinearLayout from the
 * ruffian widget library. The first missing or mistyped view throws and ends construction, leaving
 * earlier fields assigned and later ones untouched.
 */
package app.binder.search;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.save.MySaveKeChengAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import butterknife.internal.Finder;

/**
 * T bounds the target to MySaveKeChengAdapter.ViewHolder, whose fields receive the views, so the
 * holder of any other adapter will not compile against this binder.
 */
public class SearchKechengHolderBinder<T extends MySaveKeChengAdapter.ViewHolder> implements Unbinder {
  /**
   * Each lookup uses only source and its own ID, so the order of the statements below changes
   * which failure is reported first, not what gets bound.
   */
  public SearchKechengHolderBinder(final T target, Finder finder, Object source) {
    target.searchKechengImage = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_image, "field 'searchKechengImage'"), R.id.search_kecheng_image, "field 'searchKechengImage'", ShapeImageView.class);
    // The layout must declare an RTextView, or a subclass of it, under this ID; a plain TextView
    // fails the cast here.
    target.searchKechengType = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_type, "field 'searchKechengType'"), R.id.search_kecheng_type, "field 'searchKechengType'", RTextView.class);
    target.searchKechengTitle = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_title, "field 'searchKechengTitle'"), R.id.search_kecheng_title, "field 'searchKechengTitle'", TextView.class);
    target.searchKechengStart = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_start, "field 'searchKechengStart'"), R.id.search_kecheng_start, "field 'searchKechengStart'", TextView.class);
    // Views kept only in locals are still looked up, so a missing one fails the binding.
    TextView searchKechengPerson = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_person, "field 'searchKechengPerson'"), R.id.search_kecheng_person, "field 'searchKechengPerson'", TextView.class);
    target.searchKechengSchool = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_school, "field 'searchKechengSchool'"), R.id.search_kecheng_school, "field 'searchKechengSchool'", TextView.class);
    // The distance text is checked but not stored, like the person text above, so the holder has
    // no handle to set its content.
    TextView searchKechengKm = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_km, "field 'searchKechengKm'"), R.id.search_kecheng_km, "field 'searchKechengKm'", TextView.class);
    target.searchKechengBiaoqian = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_biaoqian, "field 'searchKechengBiaoqian'"), R.id.search_kecheng_biaoqian, "field 'searchKechengBiaoqian'", LinearLayout.class);
    // The teacher block reaches the holder as three separate fields: header image, name and type.
    // Its container is not among them.
    target.searchKechengTeacherHeader = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher_header, "field 'searchKechengTeacherHeader'"), R.id.search_kecheng_teacher_header, "field 'searchKechengTeacherHeader'", ShapeImageView.class);
    target.searchKechengTeacherName = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher_name, "field 'searchKechengTeacherName'"), R.id.search_kecheng_teacher_name, "field 'searchKechengTeacherName'", TextView.class);
    target.searchKechengTeacherType = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher_type, "field 'searchKechengTeacherType'"), R.id.search_kecheng_teacher_type, "field 'searchKechengTeacherType'", TextView.class);
    // The teacher container stays local, so code using the holder cannot show or hide the block as
    // a whole through this binding.
    LinearLayout searchKechengTeacher = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher, "field 'searchKechengTeacher'"), R.id.search_kecheng_teacher, "field 'searchKechengTeacher'", LinearLayout.class);
    // In the shengyu group, the count text stays local, while the start, week and time texts that
    // follow are stored.
    TextView searchKechengShengyuNum = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_num, "field 'searchKechengShengyuNum'"), R.id.search_kecheng_shengyu_num, "field 'searchKechengShengyuNum'", TextView.class);
    target.searchKechengShengyuStart = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_start, "field 'searchKechengShengyuStart'"), R.id.search_kecheng_shengyu_start, "field 'searchKechengShengyuStart'", TextView.class);
    target.searchKechengShengyuWeek = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_week, "field 'searchKechengShengyuWeek'"), R.id.search_kecheng_shengyu_week, "field 'searchKechengShengyuWeek'", TextView.class);
    target.searchKechengShengyuTime = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_time, "field 'searchKechengShengyuTime'"), R.id.search_kecheng_shengyu_time, "field 'searchKechengShengyuTime'", TextView.class);
    // The shengyu container is also local, unlike the mianfei container further down, which is
    // stored.
    LinearLayout searchKechengShengyu = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu, "field 'searchKechengShengyu'"), R.id.search_kecheng_shengyu, "field 'searchKechengShengyu'", LinearLayout.class);
    target.searchKechengJuanName = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_juan_name, "field 'searchKechengJuanName'"), R.id.search_kecheng_juan_name, "field 'searchKechengJuanName'", TextView.class);
    // Typed as the library's RLinearLayout, so a plain LinearLayout under this ID makes castView
    // throw.
    target.searchKechengJuan = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_juan, "field 'searchKechengJuan'"), R.id.search_kecheng_juan, "field 'searchKechengJuan'", RLinearLayout.class);
    target.searchKechengMoney = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_money, "field 'searchKechengMoney'"), R.id.search_kecheng_money, "field 'searchKechengMoney'", TextView.class);
    target.searchKechengClass = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_class, "field 'searchKechengClass'"), R.id.search_kecheng_class, "field 'searchKechengClass'", TextView.class);
    target.searchKecheng = finder.castView(finder.findRequiredView(source, R.id.search_kecheng, "field 'searchKecheng'"), R.id.search_kecheng, "field 'searchKecheng'", LinearLayout.class);
    // The mianfei group stores both of its texts and its LinearLayout container, so each can be
    // reached from the holder.
    target.searchKechengMianfeiYuanjia = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_mianfei_yuanjia, "field 'searchKechengMianfeiYuanjia'"), R.id.search_kecheng_mianfei_yuanjia, "field 'searchKechengMianfeiYuanjia'", TextView.class);
    target.searchKechengMianfeiMinge = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_mianfei_minge, "field 'searchKechengMianfeiMinge'"), R.id.search_kecheng_mianfei_minge, "field 'searchKechengMianfeiMinge'", TextView.class);
    target.searchKechengMianfei = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_mianfei, "field 'searchKechengMianfei'"), R.id.search_kecheng_mianfei, "field 'searchKechengMianfei'", LinearLayout.class);
    // This is the last lookup, and if it fails every field above has already been assigned on the
    // target.
    target.searchKechengBackground = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_background, "field 'searchKechengBackground'"), R.id.search_kecheng_background, "field 'searchKechengBackground'", RLinearLayout.class);
  }

}
