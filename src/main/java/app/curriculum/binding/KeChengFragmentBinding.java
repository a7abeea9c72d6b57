/*
 * Wires the course-table fragment's layout to its fields and clicks. Each view id is looked up and
 * checked against its expected widget class, then stored on the target when the fragment keeps a
 * field for it. Tappable views also get a debounced listener that forwards to
 * target.onViewClicked. Fields set here, such as the course list, the empty-state layouts, the
 * title and the year-month text, are later read by CourseListCallback, CourseItemClickListener and
 * MonthPickerListener, so this constructor must run before any of them fire. A view that is
 * missing from the layout or has another class makes ButterKnife throw IllegalStateException, with
 * the quoted description in its message.
 */
package app.curriculum.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.KeChengFragment;
import com.ralteto.app.activities.tools.MyListView;
import com.ralteto.app.activities.tools.ShapeImageView;

/**
 * KeChengFragment绑定类
 * 使用ButterKnife注解框架实现视图绑定
 * 管理课程表界面的组件
 */
public class KeChengFragmentBinding<T extends KeChengFragment> implements Unbinder {
    
    /**
     * 构造方法，初始化绑定
     * @param target 目标KeChengFragment实例
     * @param finder 视图查找器
     * @param source 源对象
     */
    public KeChengFragmentBinding(T target, Finder finder, Object source) {
        // 初始化课程表标题
        target.kechengbiaoAllName = finder.castView(
            finder.findRequiredView(source, R.id.kechengbiao_all_name, 
                "field 'kechengbiaoAllName'"),
            R.id.kechengbiao_all_name,
            "field 'kechengbiaoAllName'",
            TextView.class
        );

        // 初始化所有课程布局
        View kechengbiaoAll = finder.findRequiredView(source, R.id.kechengbiao_all,
                "field 'kechengbiaoAll' and method 'onViewClicked'");
        // The cast result is not stored, so this call only enforces that the view is a
        // LinearLayout; the fragment deals with it only through its click.
        finder.castView(kechengbiaoAll,
                R.id.kechengbiao_all,
                "field 'kechengbiaoAll'",
                LinearLayout.class);
        // ButterKnife's DebouncingOnClickListener keeps one static flag for all its instances. A
        // handled tap clears it and posts a re-enable to the main thread, and until that runs,
        // taps on this or any other bound view are dropped.
        kechengbiaoAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this layout forwards the tapped view to this one method,
                // so the fragment must tell the sources apart by the view it receives.
                target.onViewClicked(v);
            }
        });

        // 初始化课程表头部
        finder.castView(
            finder.findRequiredView(source, R.id.kechengbiao_header,
                "field 'kechengbiaoHeader'"),
            R.id.kechengbiao_header,
            "field 'kechengbiaoHeader'",
            LinearLayout.class
        );

        // 初始化宝宝头像图片
        target.kechengbiaoHeaderImage = finder.castView(
            finder.findRequiredView(source, R.id.kechengbiao_header_image,
                "field 'kechengbiaoHeaderImage'"),
            R.id.kechengbiao_header_image,
            "field 'kechengbiaoHeaderImage'",
            ShapeImageView.class
        );

        // 初始化宝宝昵称
        target.kechengbiaoBabyNick = finder.castView(
            finder.findRequiredView(source, R.id.kechengbiao_baby_nick,
                "field 'kechengbiaoBabyNick'"),
            R.id.kechengbiao_baby_nick,
            "field 'kechengbiaoBabyNick'",
            TextView.class
        );

        // 初始化宝宝年级
        target.kechengbiaoBabyGrade = finder.castView(
            finder.findRequiredView(source, R.id.kechengbiao_baby_grade,
                "field 'kechengbiaoBabyGrade'"),
            R.id.kechengbiao_baby_grade,
            "field 'kechengbiaoBabyGrade'",
            TextView.class
        );

        // 初始化宝宝布局
        View kechengbiaoBaby = finder.findRequiredView(source, R.id.kechengbiao_baby,
                "field 'kechengbiaoBaby' and method 'onViewClicked'");
        // Like the all-courses row, this row is checked and made clickable but not kept as a
        // field.
        finder.castView(kechengbiaoBaby,
                R.id.kechengbiao_baby,
                "field 'kechengbiaoBaby'",
                LinearLayout.class);
        // Each view gets its own listener object, but they share the debounce flag, so a tap on
        // the baby row right after a tap on the all-courses row may be ignored.
        kechengbiaoBaby.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The baby row shares onViewClicked with the course rows; only v shows which one
                // was tapped.
                target.onViewClicked(v);
            }
        });

        // 初始化课程表列表
        target.kechengbiaoAllMylist = finder.castView(
            finder.findRequiredView(source, R.id.kechengbiao_all_mylist,
                "field 'kechengbiaoAllMylist'"),
            R.id.kechengbiao_all_mylist,
            "field 'kechengbiaoAllMylist'",
            MyListView.class
        );

        // 初始化空状态图标和文字
        finder.castView(
            finder.findRequiredView(source, R.id.kong_kcb_image,
                "field 'kongKcbImage'"),
            R.id.kong_kcb_image,
            "field 'kongKcbImage'",
            ImageView.class
        );

        // The empty-state title and hint are only type-checked; the target gets no field for them.
        finder.castView(
            finder.findRequiredView(source, R.id.kong_kcb_title,
                "field 'kongKcbTitle'"),
            R.id.kong_kcb_title,
            "field 'kongKcbTitle'",
            TextView.class
        );

        // Binding stops at the first lookup or cast that throws; fields assigned above it stay set
        // and the rest stay unassigned.
        finder.castView(
            finder.findRequiredView(source, R.id.kong_kcb_tishi,
                "field 'kongKcbTishi'"),
            R.id.kong_kcb_tishi,
            "field 'kongKcbTishi'",
            TextView.class
        );

        // 初始化去首页按钮
        View kongKcbGotohome = finder.findRequiredView(source, R.id.kong_kcb_gotohome,
                "field 'kongKcbGotohome' and method 'onViewClicked'");
        // The go-home button must be a TextView; what its tap does is left entirely to
        // onViewClicked.
        finder.castView(kongKcbGotohome,
            R.id.kong_kcb_gotohome,
            "field 'kongKcbGotohome'",
            TextView.class
        );
        kongKcbGotohome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The go-home tap is not handled here; onViewClicked has to recognise it from v.
                target.onViewClicked(v);
            }
        });

        // 初始化空状态布局
        target.kechengbiaoKong = finder.castView(
            finder.findRequiredView(source, R.id.kechengbiao_kong,
                "field 'kechengbiaoKong'"),
            R.id.kechengbiao_kong,
            "field 'kechengbiaoKong'",
            LinearLayout.class
        );

        // 初始化日期列表
        View kechengbiaoDateList = finder.findRequiredView(source, R.id.kechengbiao_date_list,
                "field 'kechengbiaoDateList' and method 'onViewClicked'");
        // Unlike the rows above, the date bar is both stored and clickable, so the fragment can
        // change it directly as well as react to taps.
        target.kechengbiaoDateList = finder.castView(kechengbiaoDateList,
            R.id.kechengbiao_date_list,
            "field 'kechengbiaoDateList'",
            LinearLayout.class
        );
        // A tap on the date bar goes to onViewClicked; the year-month label inside it is set by
        // MonthPickerListener, not by this binding.
        kechengbiaoDateList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Date-bar taps reach the fragment only through this call; no picker is opened by
                // this binding.
                target.onViewClicked(v);
            }
        });

        // 初始化已登录布局
        target.curriculumLoginEd = finder.castView(
            finder.findRequiredView(source, R.id.curriculum_login_ed,
                "field 'curriculumLoginEd'"),
            R.id.curriculum_login_ed,
            "field 'curriculumLoginEd'",
            RelativeLayout.class
        );

        // 初始化登录按钮
        View curriculumUnloginGo = finder.findRequiredView(source, R.id.curriculum_unlogin_go,
                "field 'curriculumUnloginGo' and method 'onViewClicked'");
        // The login button is not stored; only its click path is kept.
        finder.castView(curriculumUnloginGo,
            R.id.curriculum_unlogin_go,
            "field 'curriculumUnloginGo'",
            TextView.class
        );
        curriculumUnloginGo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The login, add and hide controls all end in this same call, so a new clickable
                // view needs both a listener here and handling in onViewClicked.
                target.onViewClicked(v);
            }
        });

        // 初始化未登录布局
        target.curriculumUnlogin = finder.castView(
            finder.findRequiredView(source, R.id.curriculum_unlogin,
                "field 'curriculumUnlogin'"),
            R.id.curriculum_unlogin,
            "field 'curriculumUnlogin'",
            LinearLayout.class
        );

        // 初始化选择宝宝布局
        target.curriculumSelectBaby = finder.castView(
            finder.findRequiredView(source, R.id.curriculum_select_baby,
                "field 'curriculumSelectBaby'"),
            R.id.curriculum_select_baby,
            "field 'curriculumSelectBaby'",
            LinearLayout.class
        );

        // 初始化宝宝列表
        target.curriculumSelectBabyList = finder.castView(
            finder.findRequiredView(source, R.id.curriculum_select_baby_list,
                "field 'curriculumSelectBabyList'"),
            R.id.curriculum_select_baby_list,
            "field 'curriculumSelectBabyList'",
            ListView.class
        );

        // 初始化添加宝宝按钮
        View curriculumSelectBabyAdd = finder.findRequiredView(source, R.id.curriculum_select_baby_add,
                "field 'curriculumSelectBabyAdd' and method 'onViewClicked'");
        // The add-baby button is checked and wired but not stored, like the other TextView buttons
        // bound here.
        finder.castView(curriculumSelectBabyAdd,
            R.id.curriculum_select_baby_add,
            "field 'curriculumSelectBabyAdd'",
            TextView.class
        );
        curriculumSelectBabyAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化空状态布局
        target.curriculumSelectBabyKong = finder.castView(
            finder.findRequiredView(source, R.id.curriculum_select_baby_kong,
                "field 'curriculumSelectBabyKong'"),
            R.id.curriculum_select_baby_kong,
            "field 'curriculumSelectBabyKong'",
            RelativeLayout.class
        );

        // 初始化隐藏布局
        View curriculumSelectBabyHide = finder.findRequiredView(source, R.id.curriculum_select_baby_hide,
                "field 'curriculumSelectBabyHide' and method 'onViewClicked'");
        // The baby picker's hide layout is clickable but not stored, so the fragment can react to
        // it but holds no reference to change it.
        finder.castView(curriculumSelectBabyHide,
            R.id.curriculum_select_baby_hide,
            "field 'curriculumSelectBabyHide'",
            RelativeLayout.class
        );
        curriculumSelectBabyHide.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化课程列表
        target.curriculumSelectKcList = finder.castView(
            finder.findRequiredView(source, R.id.curriculum_select_kc_list,
                "field 'curriculumSelectKcList'"),
            R.id.curriculum_select_kc_list,
            "field 'curriculumSelectKcList'",
            ListView.class
        );

        // 初始化添加课程按钮
        View curriculumSelectKcAdd = finder.findRequiredView(source, R.id.curriculum_select_kc_add,
                "field 'curriculumSelectKcAdd' and method 'onViewClicked'");
        // The add-course button mirrors the add-baby button: it is checked as a TextView, not
        // stored and routed to onViewClicked.
        finder.castView(curriculumSelectKcAdd,
            R.id.curriculum_select_kc_add,
            "field 'curriculumSelectKcAdd'",
            TextView.class
        );
        // It is debounced like the rest; a tap that lands while the shared flag is cleared never
        // reaches onViewClicked.
        curriculumSelectKcAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化空状态布局
        target.curriculumSelectKcKong = finder.castView(
            finder.findRequiredView(source, R.id.curriculum_select_kc_kong,
                "field 'curriculumSelectKcKong'"),
            R.id.curriculum_select_kc_kong,
            "field 'curriculumSelectKcKong'",
            RelativeLayout.class
        );

        // 初始化隐藏布局
        View curriculumSelectKcHide = finder.findRequiredView(source, R.id.curriculum_select_kc_hide,
                "field 'curriculumSelectKcHide' and method 'onViewClicked'");
        // The course picker's hide layout mirrors the baby picker's: it is a RelativeLayout that
        // is checked but not stored.
        finder.castView(curriculumSelectKcHide,
            R.id.curriculum_select_kc_hide,
            "field 'curriculumSelectKcHide'",
            RelativeLayout.class
        );
        // After a list tap, CourseItemClickListener calls KeChengFragment.hideCourseSelect
        // directly, while a tap here goes through onViewClicked.
        curriculumSelectKcHide.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化课程选择布局
        target.curriculumSelectKc = finder.castView(
            finder.findRequiredView(source, R.id.curriculum_select_kc,
                "field 'curriculumSelectKc'"),
            R.id.curriculum_select_kc,
            "field 'curriculumSelectKc'",
            LinearLayout.class
        );

        // 初始化宝宝性别图标
        target.kechengbiaoSex = finder.castView(
            finder.findRequiredView(source, R.id.kechengbiao_sex,
                "field 'kechengbiaoSex'"),
            R.id.kechengbiao_sex,
            "field 'kechengbiaoSex'",
            ImageView.class
        );

        // 初始化年月显示
        target.kechengbiaoDateListYearmoth = finder.castView(
            finder.findRequiredView(source, R.id.kechengbiao_date_list_yearmoth,
                "field 'kechengbiaoDateListYearmoth'"),
            R.id.kechengbiao_date_list_yearmoth,
            "field 'kechengbiaoDateListYearmoth'",
            TextView.class
        );

        // 初始化日期列表三角图标
        finder.castView(
            finder.findRequiredView(source, R.id.kechengbiao_date_list_sanjiao,
                "field 'kechengbiaoDateListSanjiao'"),
            R.id.kechengbiao_date_list_sanjiao,
            "field 'kechengbiaoDateListSanjiao'",
            ImageView.class
        );
    }
}
