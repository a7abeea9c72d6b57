/*
 * Binds the views of one search result item onto the fields of an XuekeFuDaoAllAdapter.ViewHolder
 * through Butterknife's Finder. Each field takes the same two steps: findRequiredView looks the id
 * up in source and throws if it is absent, then castView checks the view against the requested
 * class and throws if it does not match, with the quoted field name used in the error message. All
 * lookups run in the constructor, so a layout missing any one of these ids fails while binding
 * instead of later, when the field is first used. The generic bound lets the same binding serve
 * subclasses of the holder.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.XuekeFuDaoAllAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import butterknife.internal.Finder;

public class SearchKechengHolderBinding<T extends XuekeFuDaoAllAdapter.ViewHolder> implements Unbinder {

  public SearchKechengHolderBinding(final T target, Finder finder, Object source) {
    // One local is reused for every lookup, so each castView must use the view found on the line
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.search_kecheng_image, "field 'searchKechengImage'");
    // Each field must be declared with a type that can hold the class passed to castView, here
    // ShapeImageView, and the same holds for every assignment below.
    target.searchKechengImage = finder.castView(view, R.id.search_kecheng_image, "field 'searchKechengImage'", ShapeImageView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_type, "field 'searchKechengType'");
    // The view is requested as RTextView, so a plain TextView at this id fails the type check.
    target.searchKechengType = finder.castView(view, R.id.search_kecheng_type, "field 'searchKechengType'", RTextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_title, "field 'searchKechengTitle'");
    target.searchKechengTitle = finder.castView(view, R.id.search_kecheng_title, "field 'searchKechengTitle'", TextView.class);
    // The lookups do not depend on one another, so the order of these pairs only affects which
    // missing id is reported first.
    view = finder.findRequiredView(source, R.id.search_kecheng_start, "field 'searchKechengStart'");
    target.searchKechengStart = finder.castView(view, R.id.search_kecheng_start, "field 'searchKechengStart'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_person, "field 'searchKechengPerson'");
    // The view is looked up and checked, but not kept on the holder
    finder.castView(view, R.id.search_kecheng_person, "field 'searchKechengPerson'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_school, "field 'searchKechengSchool'");
    // searchKechengSchool and searchKechengKm are both plain TextView fields.
    target.searchKechengSchool = finder.castView(view, R.id.search_kecheng_school, "field 'searchKechengSchool'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_km, "field 'searchKechengKm'");
    target.searchKechengKm = finder.castView(view, R.id.search_kecheng_km, "field 'searchKechengKm'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_biaoqian, "field 'searchKechengBiaoqian'");
    // searchKechengBiaoqian is bound as a LinearLayout, not as a text view.
    target.searchKechengBiaoqian = finder.castView(view, R.id.search_kecheng_biaoqian, "field 'searchKechengBiaoqian'", LinearLayout.class);
    // The teacher views are bound one by one, first the ShapeImageView header, then the name and
    // type text views, and last the searchKechengTeacher LinearLayout.
    view = finder.findRequiredView(source, R.id.search_kecheng_teacher_header, "field 'searchKechengTeacherHeader'");
    target.searchKechengTeacherHeader = finder.castView(view, R.id.search_kecheng_teacher_header, "field 'searchKechengTeacherHeader'", ShapeImageView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_teacher_name, "field 'searchKechengTeacherName'");
    target.searchKechengTeacherName = finder.castView(view, R.id.search_kecheng_teacher_name, "field 'searchKechengTeacherName'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_teacher_type, "field 'searchKechengTeacherType'");
    target.searchKechengTeacherType = finder.castView(view, R.id.search_kecheng_teacher_type, "field 'searchKechengTeacherType'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_teacher, "field 'searchKechengTeacher'");
    target.searchKechengTeacher = finder.castView(view, R.id.search_kecheng_teacher, "field 'searchKechengTeacher'", LinearLayout.class);
    // The four searchKechengShengyu text views are bound first, followed by the
    // searchKechengShengyu LinearLayout.
    view = finder.findRequiredView(source, R.id.search_kecheng_shengyu_num, "field 'searchKechengShengyuNum'");
    target.searchKechengShengyuNum = finder.castView(view, R.id.search_kecheng_shengyu_num, "field 'searchKechengShengyuNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_shengyu_start, "field 'searchKechengShengyuStart'");
    target.searchKechengShengyuStart = finder.castView(view, R.id.search_kecheng_shengyu_start, "field 'searchKechengShengyuStart'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_shengyu_week, "field 'searchKechengShengyuWeek'");
    target.searchKechengShengyuWeek = finder.castView(view, R.id.search_kecheng_shengyu_week, "field 'searchKechengShengyuWeek'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_shengyu_time, "field 'searchKechengShengyuTime'");
    target.searchKechengShengyuTime = finder.castView(view, R.id.search_kecheng_shengyu_time, "field 'searchKechengShengyuTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_shengyu, "field 'searchKechengShengyu'");
    target.searchKechengShengyu = finder.castView(view, R.id.search_kecheng_shengyu, "field 'searchKechengShengyu'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_juan_name, "field 'searchKechengJuanName'");
    target.searchKechengJuanName = finder.castView(view, R.id.search_kecheng_juan_name, "field 'searchKechengJuanName'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_juan, "field 'searchKechengJuan'");
    // searchKechengJuan requires RLinearLayout, as searchKechengBackground does at the end, so a
    // plain LinearLayout at either id fails the check.
    target.searchKechengJuan = finder.castView(view, R.id.search_kecheng_juan, "field 'searchKechengJuan'", RLinearLayout.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_money, "field 'searchKechengMoney'");
    target.searchKechengMoney = finder.castView(view, R.id.search_kecheng_money, "field 'searchKechengMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_class, "field 'searchKechengClass'");
    target.searchKechengClass = finder.castView(view, R.id.search_kecheng_class, "field 'searchKechengClass'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng, "field 'searchKecheng'");
    // searchKecheng itself is bound as a LinearLayout among the other fields; being bound later
    // gives it no special role.
    target.searchKecheng = finder.castView(view, R.id.search_kecheng, "field 'searchKecheng'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_mianfei_yuanjia, "field 'searchKechengMianfeiYuanjia'");
    target.searchKechengMianfeiYuanjia = finder.castView(view, R.id.search_kecheng_mianfei_yuanjia, "field 'searchKechengMianfeiYuanjia'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_mianfei_minge, "field 'searchKechengMianfeiMinge'");
    target.searchKechengMianfeiMinge = finder.castView(view, R.id.search_kecheng_mianfei_minge, "field 'searchKechengMianfeiMinge'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_mianfei, "field 'searchKechengMianfei'");
    // The two searchKechengMianfei text views come before the searchKechengMianfei LinearLayout.
    target.searchKechengMianfei = finder.castView(view, R.id.search_kecheng_mianfei, "field 'searchKechengMianfei'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.search_kecheng_background, "field 'searchKechengBackground'");
    target.searchKechengBackground = finder.castView(view, R.id.search_kecheng_background, "field 'searchKechengBackground'", RLinearLayout.class);
  }

  /**
   * The target's fields are not cleared here, so they still point at their views after unbind.
   */
  @Override
  public void unbind() {
    // No reference to the target is kept, so there is nothing to release
  }
}
