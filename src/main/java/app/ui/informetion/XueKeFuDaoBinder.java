/*
 * Binds XueKeFuDaoActivity's views after HeaderBinding's constructor has run with the same
 * arguments. It stores the tab layout, view pager, grade list view and grade selector in the
 * target's fields. It also attaches debounced click listeners to five views, each of which calls
 * target.onViewClicked with the tapped view. XueKeFuDaoRangeCallback later fills the tab layout
 * and pager, and XueKeFuDaoGradeCallback sets an adapter on the grade list view, so this binding
 * must run before either reply is handled.
 */
package app.ui.informetion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.XueKeFuDaoActivity;
import com.ruffian.library.widget.RLinearLayout;

import app.activity.helper.HeaderBinding;

public class XueKeFuDaoBinder<T extends XueKeFuDaoActivity> extends HeaderBinding<T> {
  public XueKeFuDaoBinder(final T target, butterknife.internal.Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Every click binding follows the same steps: find the required view, cast it to check its
    // type, then attach the listener to the found view.
    view = finder.findRequiredView(source, R.id.xueke_fudao_seach, "field 'xuekeFudaoSeach' and method 'onViewClicked'");
    RLinearLayout seachLayout = finder.castView(view, R.id.xueke_fudao_seach, "field 'xuekeFudaoSeach'", RLinearLayout.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.xuekeFudaoXtab = finder.castView(finder.findRequiredView(source, R.id.xueke_fudao_xtab, "field 'xuekeFudaoXtab'"), R.id.xueke_fudao_xtab, "field 'xuekeFudaoXtab'", XTabLayout.class);
    // The type view is the second of the five clickable views; as with the others, its cast result
    // is only checked and not stored.
    view = finder.findRequiredView(source, R.id.xueke_fudao_type, "field 'xuekeFudaoType' and method 'onViewClicked'");
    RelativeLayout typeLayout = finder.castView(view, R.id.xueke_fudao_type, "field 'xuekeFudaoType'", RelativeLayout.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.xuekeFudaoViewpager = finder.castView(finder.findRequiredView(source, R.id.xueke_fudao_viewpager, "field 'xuekeFudaoViewpager'"), R.id.xueke_fudao_viewpager, "field 'xuekeFudaoViewpager'", ViewPager.class);
    // The grade back control is found in the same source as the rest, so the grade selection views
    // belong to the activity's own layout.
    view = finder.findRequiredView(source, R.id.dialog_select_grade_back, "field 'dialogSelectGradeBack' and method 'onViewClicked'");
    LinearLayout gradeBackLayout = finder.castView(view, R.id.dialog_select_grade_back, "field 'dialogSelectGradeBack'", LinearLayout.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This list view gets its adapter later, from XueKeFuDaoGradeCallback, once the grade list
    // arrives.
    target.dialogSelectGradeListview = finder.castView(finder.findRequiredView(source, R.id.dialog_select_grade_listview, "field 'dialogSelectGradeListview'"), R.id.dialog_select_grade_listview, "field 'dialogSelectGradeListview'", ListView.class);
    view = finder.findRequiredView(source, R.id.xueke_fudao_type_sure, "field 'xuekeFudaoTypeSure' and method 'onViewClicked'");
    TextView typeSureView = finder.castView(view, R.id.xueke_fudao_type_sure, "field 'xuekeFudaoTypeSure'", TextView.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.xueke_fudao_type_hide, "field 'xuekeFudaoTypeHide' and method 'onViewClicked'");
    LinearLayout typeHideLayout = finder.castView(view, R.id.xueke_fudao_type_hide, "field 'xuekeFudaoTypeHide'", LinearLayout.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The grade selector container is kept on the target, while the type sure and hide views above
    // are bound for clicks only.
    target.xuekeFudaoSelectGrade = finder.castView(finder.findRequiredView(source, R.id.xueke_fudao_select_grade, "field 'xuekeFudaoSelectGrade'"), R.id.xueke_fudao_select_grade, "field 'xuekeFudaoSelectGrade'", LinearLayout.class);
  }
}
