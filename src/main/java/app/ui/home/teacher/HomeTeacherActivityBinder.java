/*
 * Binds the teacher home screen's views to an activity of type T. Each view is looked up by id
 * inside obj through the ButterKnife Finder and type-checked by castView, then stored on a field
 * of t, given a click listener, or both. Every listener forwards to the single t.onViewClicked, so
 * that method has to tell the views apart by id. The stored fields are the ones that
 * TeacherGradeCallback, TeacherTypeCallback, TeacherTypeItemClickListener and
 * TeacherTabSelectedListener later read. All of this happens in the constructor, in source order.
 */
package app.ui.home.teacher;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.activity.helper.HeaderBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.teacher.HomeTeacherActivity;
import com.ruffian.library.widget.RTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * Extends HeaderBinding, whose constructor runs first, so whatever it sets up is done before any
 * lookup below.
 */
public class HomeTeacherActivityBinder<T extends HomeTeacherActivity> extends HeaderBinding<T> {
    /**
     * t is final because every anonymous click listener below captures it. The quoted descriptions
     * passed to the Finder only appear in the exception raised when a view is missing or has the
     * wrong class.
     */
    public HomeTeacherActivityBinder(final T t, Finder viewFinder, Object obj) {
        super(t, viewFinder, obj);
        t.homeTeacherTypeName = viewFinder.castView(viewFinder.findRequiredView(obj, R.id.home_teacher_type_name, "field 'homeTeacherTypeName'"), R.id.home_teacher_type_name, "field 'homeTeacherTypeName'", TextView.class);
        // The type image is only type-checked: the cast result is not kept and no listener is set,
        // so a layout whose view at this id is not an ImageView still fails here.
        View findRequiredView = viewFinder.findRequiredView(obj, R.id.home_teacher_type_image, "field 'homeTeacherTypeImage'");
        viewFinder.castView(findRequiredView, R.id.home_teacher_type_image, "field 'homeTeacherTypeImage'", ImageView.class);

        // The type row is not stored on t and is reachable only through this listener, which is
        // why the reference returned by findRequiredView is kept instead of the cast.
        View findRequiredView2 = viewFinder.findRequiredView(obj, R.id.home_teacher_type, "field 'homeTeacherType' and method 'onViewClicked'");
        viewFinder.castView(findRequiredView2, R.id.home_teacher_type, "field 'homeTeacherType'", LinearLayout.class);
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run on the main thread, so a quick double tap calls onViewClicked once.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        View findRequiredView3 = viewFinder.findRequiredView(obj, R.id.home_teacher_grade, "field 'homeTeacherGrade' and method 'onViewClicked'");
        // Both stored and clickable; TeacherGradeCallback later writes the default grade's note
        // into this field.
        t.homeTeacherGrade = viewFinder.castView(findRequiredView3, R.id.home_teacher_grade, "field 'homeTeacherGrade'", RTextView.class);
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        // The tab strip and the pager are both stored; TeacherTabSelectedListener moves
        // homeTeacherViewpager to the tapped tab's position.
        t.homeTeacherXtab = viewFinder.castView(viewFinder.findRequiredView(obj, R.id.home_teacher_xtab, "field 'homeTeacherXtab'"), R.id.home_teacher_xtab, "field 'homeTeacherXtab'", XTabLayout.class);
        t.homeTeacherViewpager = viewFinder.castView(viewFinder.findRequiredView(obj, R.id.home_teacher_viewpager, "field 'homeTeacherViewpager'"), R.id.home_teacher_viewpager, "field 'homeTeacherViewpager'", ViewPager.class);
        View findRequiredView4 = viewFinder.findRequiredView(obj, R.id.dialog_select_grade_back, "field 'dialogSelectGradeBack' and method 'onViewClicked'");
        viewFinder.castView(findRequiredView4, R.id.dialog_select_grade_back, "field 'dialogSelectGradeBack'", LinearLayout.class);
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        // TeacherGradeCallback attaches a fresh grade adapter to this list each time grades
        // arrive.
        t.dialogSelectGradeListview = viewFinder.castView(viewFinder.findRequiredView(obj, R.id.dialog_select_grade_listview, "field 'dialogSelectGradeListview'"), R.id.dialog_select_grade_listview, "field 'dialogSelectGradeListview'", ListView.class);
        // The confirm and hide controls are bound only for clicks, so nothing outside
        // onViewClicked refers to them.
        View findRequiredView5 = viewFinder.findRequiredView(obj, R.id.xueke_fudao_type_sure, "field 'xuekeFudaoTypeSure' and method 'onViewClicked'");
        viewFinder.castView(findRequiredView5, R.id.xueke_fudao_type_sure, "field 'xuekeFudaoTypeSure'", TextView.class);
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        View findRequiredView6 = viewFinder.findRequiredView(obj, R.id.xueke_fudao_type_hide, "field 'xuekeFudaoTypeHide' and method 'onViewClicked'");
        viewFinder.castView(findRequiredView6, R.id.xueke_fudao_type_hide, "field 'xuekeFudaoTypeHide'", LinearLayout.class);
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        t.homeTeacherSelectGrade = viewFinder.castView(viewFinder.findRequiredView(obj, R.id.home_teacher_select_grade, "field 'homeTeacherSelectGrade'"), R.id.home_teacher_select_grade, "field 'homeTeacherSelectGrade'", LinearLayout.class);
        View findRequiredView7 = viewFinder.findRequiredView(obj, R.id.dialog_teacher_select_type_back, "field 'dialogTeacherSelectTypeBack' and method 'onViewClicked'");
        viewFinder.castView(findRequiredView7, R.id.dialog_teacher_select_type_back, "field 'dialogTeacherSelectTypeBack'", LinearLayout.class);
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        // TeacherTypeCallback puts both the adapter and the item-click listener on this grid.
        t.dialogTeacherSelectTypeGridview = viewFinder.castView(viewFinder.findRequiredView(obj, R.id.dialog_teacher_select_type_gridview, "field 'dialogTeacherSelectTypeGridview'"), R.id.dialog_teacher_select_type_gridview, "field 'dialogTeacherSelectTypeGridview'", GridView.class);
        View findRequiredView8 = viewFinder.findRequiredView(obj, R.id.dialog_teacher_select_type_hide, "field 'dialogTeacherSelectTypeHide' and method 'onViewClicked'");
        viewFinder.castView(findRequiredView8, R.id.dialog_teacher_select_type_hide, "field 'dialogTeacherSelectTypeHide'", LinearLayout.class);
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        // TeacherTypeItemClickListener sets this container to GONE after a type is picked. It is
        // the last lookup, so a failure anywhere above leaves it unset.
        t.homeTeacherSelectSelectType = viewFinder.castView(viewFinder.findRequiredView(obj, R.id.home_teacher_select_select_type, "field 'homeTeacherSelectSelectType'"), R.id.home_teacher_select_select_type, "field 'homeTeacherSelectSelectType'", LinearLayout.class);
    }
}
