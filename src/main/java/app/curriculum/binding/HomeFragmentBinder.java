/*
 * Wires HomeFragment's layout views into its fields and click handling, in the style of
 * ButterKnife's generated binders. Each id is found with findRequiredView and type-checked with
 * castView. The view is then either stored in a target field or given a DebouncingOnClickListener
 * that forwards to target.onViewClicked. Eleven ids get listeners. Everything happens in the
 * constructor, so the fields are usable once the binder exists. A missing id or a wrong view class
 * throws at that id, and fields bound before it stay set.
 */
package app.curriculum.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.HomeFragment;
import com.ralteto.app.activities.tools.MyGridView;
import com.ralteto.app.activities.tools.MyPullToRefreshScrollView;
import com.ruffian.library.widget.RRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class HomeFragmentBinder<T extends HomeFragment> implements Unbinder {

    /**
     * source is what the finder searches for each id. The target fields are assigned directly from
     * another package, so they must be visible to this class.
     */
    public HomeFragmentBinder(T target, Finder finder, Object source) {
        // The quoted description goes into the exception that findRequiredView throws when the id
        // is not in the layout, so it names the field concerned.
        target.homeLocationCity = finder.castView(finder.findRequiredView(source, R.id.home_location_city, "field 'homeLocationCity'"), R.id.home_location_city, "field 'homeLocationCity'", TextView.class);
        // view is reused for each clickable id: it is looked up, passed to finder.castView with its
        // expected class, then given the listener; the return of finder.castView is not kept for these.
        View view;
        // The description names both a field and the method because this id is given a click
        // listener; its view is not stored in any field.
        view = finder.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onViewClicked'");
        // Only validates that the view is a LinearLayout; any other class throws here, before a
        // listener is attached.
        finder.castView(view, R.id.home_search, "field 'homeSearch'", LinearLayout.class);
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eleven listeners forward to this one handler, and the view passed in is the
                // only thing that tells it which control was tapped.
                target.onViewClicked(v);
            }
        });
        // Same lookup, check and listener steps as the block above; only the id and the
        // description change.
        view = finder.findRequiredView(source, R.id.home_xueke_fudao, "field 'homeXuekeFudao' and method 'onViewClicked'");
        finder.castView(view, R.id.home_xueke_fudao, "field 'homeXuekeFudao'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.home_fujin_jigou, "field 'homeFujinJigou' and method 'onViewClicked'");
        finder.castView(view, R.id.home_fujin_jigou, "field 'homeFujinJigou'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each card's title and text TextViews are stored as fields, while the card container
        // itself only gets a listener.
        target.homeJingxuanTitle = finder.castView(finder.findRequiredView(source, R.id.home_jingxuan_title, "field 'homeJingxuanTitle'"), R.id.home_jingxuan_title, "field 'homeJingxuanTitle'", TextView.class);
        target.homeJingxuanText = finder.castView(finder.findRequiredView(source, R.id.home_jingxuan_text, "field 'homeJingxuanText'"), R.id.home_jingxuan_text, "field 'homeJingxuanText'", TextView.class);
        view = finder.findRequiredView(source, R.id.home_jingxuan, "field 'homeJingxuan' and method 'onViewClicked'");
        finder.castView(view, R.id.home_jingxuan, "field 'homeJingxuan'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.homeTiyanTitle = finder.castView(finder.findRequiredView(source, R.id.home_tiyan_title, "field 'homeTiyanTitle'"), R.id.home_tiyan_title, "field 'homeTiyanTitle'", TextView.class);
        target.homeTiyanText = finder.castView(finder.findRequiredView(source, R.id.home_tiyan_text, "field 'homeTiyanText'"), R.id.home_tiyan_text, "field 'homeTiyanText'", TextView.class);
        view = finder.findRequiredView(source, R.id.home_tiyan, "field 'homeTiyan' and method 'onViewClicked'");
        finder.castView(view, R.id.home_tiyan, "field 'homeTiyan'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.homeKetangTitle = finder.castView(finder.findRequiredView(source, R.id.home_ketang_title, "field 'homeKetangTitle'"), R.id.home_ketang_title, "field 'homeKetangTitle'", TextView.class);
        target.homeKetangText = finder.castView(finder.findRequiredView(source, R.id.home_ketang_text, "field 'homeKetangText'"), R.id.home_ketang_text, "field 'homeKetangText'", TextView.class);
        view = finder.findRequiredView(source, R.id.home_ketang, "field 'homeKetang' and method 'onViewClicked'");
        finder.castView(view, R.id.home_ketang, "field 'homeKetang'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // homeTop, homeTopBelow and homeKechengTops are read later by HomeGlobalLayoutListener,
        // which measures homeTopBelow and hands the other two to the scroll view as its headers.
        target.homeTop = finder.castView(finder.findRequiredView(source, R.id.home_top, "field 'homeTop'"), R.id.home_top, "field 'homeTop'", LinearLayout.class);
        target.homeTopBelow = finder.castView(finder.findRequiredView(source, R.id.home_top_below, "field 'homeTopBelow'"), R.id.home_top_below, "field 'homeTopBelow'", LinearLayout.class);
        // Must be a MyPullToRefreshScrollView, because HomeGlobalLayoutListener sets its
        // scrollThreshold, stickyHeader and normalHeader fields.
        target.homeMyscorllview = finder.castView(finder.findRequiredView(source, R.id.home_myscorllview, "field 'homeMyscorllview'"), R.id.home_myscorllview, "field 'homeMyscorllview'", MyPullToRefreshScrollView.class);
        target.homeKechengTops = finder.castView(finder.findRequiredView(source, R.id.home_kecheng_tops, "field 'homeKechengTops'"), R.id.home_kecheng_tops, "field 'homeKechengTops'", LinearLayout.class);
        // The top_ ids repeat the three cards with their own ids and fields, and they are routed
        // to the same onViewClicked handler as the originals.
        target.topHomeJingxuanTitle = finder.castView(finder.findRequiredView(source, R.id.top_home_jingxuan_title, "field 'topHomeJingxuanTitle'"), R.id.top_home_jingxuan_title, "field 'topHomeJingxuanTitle'", TextView.class);
        target.topHomeJingxuanText = finder.castView(finder.findRequiredView(source, R.id.top_home_jingxuan_text, "field 'topHomeJingxuanText'"), R.id.top_home_jingxuan_text, "field 'topHomeJingxuanText'", TextView.class);
        // Like the other card containers, this one is only checked as a LinearLayout and given the
        // shared handler.
        view = finder.findRequiredView(source, R.id.top_home_jingxuan, "field 'topHomeJingxuan' and method 'onViewClicked'");
        finder.castView(view, R.id.top_home_jingxuan, "field 'topHomeJingxuan'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.topHomeTiyanTitle = finder.castView(finder.findRequiredView(source, R.id.top_home_tiyan_title, "field 'topHomeTiyanTitle'"), R.id.top_home_tiyan_title, "field 'topHomeTiyanTitle'", TextView.class);
        target.topHomeTiyanText = finder.castView(finder.findRequiredView(source, R.id.top_home_tiyan_text, "field 'topHomeTiyanText'"), R.id.top_home_tiyan_text, "field 'topHomeTiyanText'", TextView.class);
        view = finder.findRequiredView(source, R.id.top_home_tiyan, "field 'topHomeTiyan' and method 'onViewClicked'");
        finder.castView(view, R.id.top_home_tiyan, "field 'topHomeTiyan'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.topHomeKetangTitle = finder.castView(finder.findRequiredView(source, R.id.top_home_ketang_title, "field 'topHomeKetangTitle'"), R.id.top_home_ketang_title, "field 'topHomeKetangTitle'", TextView.class);
        target.topHomeKetangText = finder.castView(finder.findRequiredView(source, R.id.top_home_ketang_text, "field 'topHomeKetangText'"), R.id.top_home_ketang_text, "field 'topHomeKetangText'", TextView.class);
        view = finder.findRequiredView(source, R.id.top_home_ketang, "field 'topHomeKetang' and method 'onViewClicked'");
        finder.castView(view, R.id.top_home_ketang, "field 'topHomeKetang'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both are stored for the fragment's later use; a wrong view class for either throws here.
        target.homeViewpager = finder.castView(finder.findRequiredView(source, R.id.home_viewpager, "field 'homeViewpager'"), R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
        target.homeYuandian = finder.castView(finder.findRequiredView(source, R.id.home_yuandian, "field 'homeYuandian'"), R.id.home_yuandian, "field 'homeYuandian'", LinearLayout.class);
        // The result is discarded: this only checks that home_xingqu_type exists and is a
        // LinearLayout, and no field is set.
        finder.castView(finder.findRequiredView(source, R.id.home_xingqu_type, "field 'homeXingquType'"), R.id.home_xingqu_type, "field 'homeXingquType'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.home_location, "field 'homeLocation' and method 'onViewClicked'");
        // This container is checked as an RRelativeLayout, unlike the LinearLayout containers
        // above it.
        finder.castView(view, R.id.home_location, "field 'homeLocation'", RRelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // HomeCourseCallback later sets an adapter and an item listener on this grid, so this
        // field must be bound before that response is handled.
        target.homeXingquMygrid = finder.castView(finder.findRequiredView(source, R.id.home_xingqu_mygrid, "field 'homeXingquMygrid'"), R.id.home_xingqu_mygrid, "field 'homeXingquMygrid'", MyGridView.class);
        // Like home_xingqu_type, this view is validated only and no field keeps it.
        finder.castView(finder.findRequiredView(source, R.id.home_kecheng_frame, "field 'homeKechengFrame'"), R.id.home_kecheng_frame, "field 'homeKechengFrame'", FrameLayout.class);
        // The final listener; once the constructor returns, every id above has been checked and
        // wired.
        view = finder.findRequiredView(source, R.id.home_teacher_zhuanlan, "field 'homeTeacherZhuanlan' and method 'onViewClicked'");
        finder.castView(view, R.id.home_teacher_zhuanlan, "field 'homeTeacherZhuanlan'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
