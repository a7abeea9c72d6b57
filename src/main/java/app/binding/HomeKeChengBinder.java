/*
 * Binds a HomeKeChengAdapter ViewHolder to the views of one row. Every view is fetched under
 * source by id with findRequiredView and then cast with castView to the expected class, in the
 * order written. The first missing or mistyped view stops the constructor with an error that names
 * the quoted field. Most results go into holder fields, but four are fetched only as locals: their
 * presence and type are required, yet no reference is kept.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.HomeKeChengAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class HomeKeChengBinder<T extends HomeKeChengAdapter.ViewHolder> implements Unbinder {

  /**
   * Fills target in place. A throw partway through leaves the fields assigned before it set and
   * the rest untouched.
   */
  public HomeKeChengBinder(T target, Finder finder, Object source) {
    target.searchKechengImage = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_image, "field 'searchKechengImage'"), R.id.search_kecheng_image, "field 'searchKechengImage'", ShapeImageView.class);
    // Uses RTextView from the ruffian widget library, so the view under this id must be an
    // RTextView or a subclass of it, not a plain TextView.
    target.searchKechengType = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_type, "field 'searchKechengType'"), R.id.search_kecheng_type, "field 'searchKechengType'", RTextView.class);
    target.searchKechengTitle = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_title, "field 'searchKechengTitle'"), R.id.search_kecheng_title, "field 'searchKechengTitle'", TextView.class);
    target.searchKechengStart = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_start, "field 'searchKechengStart'"), R.id.search_kecheng_start, "field 'searchKechengStart'", TextView.class);
    // looked up and checked, but not kept on the holder
    TextView searchKechengPerson = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_person, "field 'searchKechengPerson'"), R.id.search_kecheng_person, "field 'searchKechengPerson'", TextView.class);
    target.searchKechengSchool = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_school, "field 'searchKechengSchool'"), R.id.search_kecheng_school, "field 'searchKechengSchool'", TextView.class);
    target.searchKechengKm = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_km, "field 'searchKechengKm'"), R.id.search_kecheng_km, "field 'searchKechengKm'", TextView.class);
    target.searchKechengBiaoqian = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_biaoqian, "field 'searchKechengBiaoqian'"), R.id.search_kecheng_biaoqian, "field 'searchKechengBiaoqian'", LinearLayout.class);
    // Like searchKechengImage, this is cast to the app's ShapeImageView.
    target.searchKechengTeacherHeader = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher_header, "field 'searchKechengTeacherHeader'"), R.id.search_kecheng_teacher_header, "field 'searchKechengTeacherHeader'", ShapeImageView.class);
    target.searchKechengTeacherName = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher_name, "field 'searchKechengTeacherName'"), R.id.search_kecheng_teacher_name, "field 'searchKechengTeacherName'", TextView.class);
    target.searchKechengTeacherType = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher_type, "field 'searchKechengTeacherType'"), R.id.search_kecheng_teacher_type, "field 'searchKechengTeacherType'", TextView.class);
    // Like searchKechengPerson, this is looked up but not stored on the holder. Only its finder.castView
    // call runs.
    LinearLayout searchKechengTeacher = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_teacher, "field 'searchKechengTeacher'"), R.id.search_kecheng_teacher, "field 'searchKechengTeacher'", LinearLayout.class);
    // Another lookup kept only as a local. The layout must hold this TextView, but the holder gets
    // no field for it.
    TextView searchKechengShengyuNum = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_num, "field 'searchKechengShengyuNum'"), R.id.search_kecheng_shengyu_num, "field 'searchKechengShengyuNum'", TextView.class);
    // The shengyu start, week and time views are stored on the holder, while
    // search_kecheng_shengyu_num and search_kecheng_shengyu are only checked.
    target.searchKechengShengyuStart = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_start, "field 'searchKechengShengyuStart'"), R.id.search_kecheng_shengyu_start, "field 'searchKechengShengyuStart'", TextView.class);
    target.searchKechengShengyuWeek = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_week, "field 'searchKechengShengyuWeek'"), R.id.search_kecheng_shengyu_week, "field 'searchKechengShengyuWeek'", TextView.class);
    target.searchKechengShengyuTime = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu_time, "field 'searchKechengShengyuTime'"), R.id.search_kecheng_shengyu_time, "field 'searchKechengShengyuTime'", TextView.class);
    // The search_kecheng_shengyu LinearLayout is only checked for presence and type, like
    // searchKechengPerson.
    LinearLayout searchKechengShengyu = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_shengyu, "field 'searchKechengShengyu'"), R.id.search_kecheng_shengyu, "field 'searchKechengShengyu'", LinearLayout.class);
    target.searchKechengJuanName = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_juan_name, "field 'searchKechengJuanName'"), R.id.search_kecheng_juan_name, "field 'searchKechengJuanName'", TextView.class);
    // Cast to RLinearLayout, unlike the plain LinearLayout fields around it.
    target.searchKechengJuan = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_juan, "field 'searchKechengJuan'"), R.id.search_kecheng_juan, "field 'searchKechengJuan'", RLinearLayout.class);
    target.searchKechengMoney = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_money, "field 'searchKechengMoney'"), R.id.search_kecheng_money, "field 'searchKechengMoney'", TextView.class);
    target.searchKechengClass = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_class, "field 'searchKechengClass'"), R.id.search_kecheng_class, "field 'searchKechengClass'", TextView.class);
    // Both the search_kecheng group and the mianfei group below are stored as LinearLayout fields,
    // each after the text views bound just before it.
    target.searchKecheng = finder.castView(finder.findRequiredView(source, R.id.search_kecheng, "field 'searchKecheng'"), R.id.search_kecheng, "field 'searchKecheng'", LinearLayout.class);
    target.searchKechengMianfeiYuanjia = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_mianfei_yuanjia, "field 'searchKechengMianfeiYuanjia'"), R.id.search_kecheng_mianfei_yuanjia, "field 'searchKechengMianfeiYuanjia'", TextView.class);
    target.searchKechengMianfeiMinge = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_mianfei_minge, "field 'searchKechengMianfeiMinge'"), R.id.search_kecheng_mianfei_minge, "field 'searchKechengMianfeiMinge'", TextView.class);
    target.searchKechengMianfei = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_mianfei, "field 'searchKechengMianfei'"), R.id.search_kecheng_mianfei, "field 'searchKechengMianfei'", LinearLayout.class);
    // Bound last. It is an RLinearLayout like searchKechengJuan, and these two are the only fields
    // here using that class.
    target.searchKechengBackground = finder.castView(finder.findRequiredView(source, R.id.search_kecheng_background, "field 'searchKechengBackground'"), R.id.search_kecheng_background, "field 'searchKechengBackground'", RLinearLayout.class);
  }
}
