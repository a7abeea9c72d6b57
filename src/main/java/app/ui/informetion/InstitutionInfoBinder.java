/*
 * Binds the institution detail layout into JiGouInformetionActivity. The constructor looks up each
 * listed id, stores most views in the activity's fields, and gives each clickable view a listener
 * that forwards to the activity's single onViewClicked handler. It runs after the HeaderBinding
 * constructor, which receives the same finder and source. Each lookup uses findRequiredView, so a
 * missing id, or a different view class where castView checks one, throws and stops binding at
 * that point. Some views are only looked up and type-checked, which leaves the activity no field
 * for them.
 */
package app.ui.informetion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;
import com.ralteto.app.activities.tools.AntoLineUtil;
import com.ralteto.app.activities.tools.MyGridView;
import com.ralteto.app.activities.tools.MyListView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * T lets a subclass of JiGouInformetionActivity reuse this binder; the constructor writes fields
 * on target and calls only its onViewClicked method.
 */
public class InstitutionInfoBinder<T extends JiGouInformetionActivity> extends HeaderBinding<T> {
    /**
     * source is the object views are searched in and finder knows how to search it; the quoted
     * descriptions only feed the message of the error thrown for a missing or mistyped view.
     */
    public InstitutionInfoBinder(T target, Finder finder, Object source) {
        // The superclass binds first, so if it throws, none of the fields below are set.
        super(target, finder, source);
        // The pager and the row below it are stored as they are; this binder sets no adapter and
        // adds no children to either.
        target.jigouInformetionViewpager = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_viewpager, "field 'jigouInformetionViewpager'"), R.id.jigou_informetion_viewpager, "field 'jigouInformetionViewpager'", ViewPager.class);
        target.jigouInformetionYuandian = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_yuandian, "field 'jigouInformetionYuandian'"), R.id.jigou_informetion_yuandian, "field 'jigouInformetionYuandian'", LinearLayout.class);
        target.jigouInformetionLogo = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_logo, "field 'jigouInformetionLogo'"), R.id.jigou_informetion_logo, "field 'jigouInformetionLogo'", ImageView.class);
        target.jigouInformetionTitle = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_title, "field 'jigouInformetionTitle'"), R.id.jigou_informetion_title, "field 'jigouInformetionTitle'", TextView.class);
        target.jigouInformetionRenzheng = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_renzheng, "field 'jigouInformetionRenzheng'"), R.id.jigou_informetion_renzheng, "field 'jigouInformetionRenzheng'", ImageView.class);
        target.jigouInformetionStart = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_start, "field 'jigouInformetionStart'"), R.id.jigou_informetion_start, "field 'jigouInformetionStart'", TextView.class);
        target.jigouInformetionJiaoyu = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_jiaoyu, "field 'jigouInformetionJiaoyu'"), R.id.jigou_informetion_jiaoyu, "field 'jigouInformetionJiaoyu'", TextView.class);
        // AntoLineUtil is a project view class; castView accepts it or a subclass, so the layout
        // must declare that type for jigou_informetion_biaoqian.
        target.jigouInformetionBiaoqian = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_biaoqian, "field 'jigouInformetionBiaoqian'"), R.id.jigou_informetion_biaoqian, "field 'jigouInformetionBiaoqian'", AntoLineUtil.class);
        target.jigouInformetionStar = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_star, "field 'jigouInformetionStar'"), R.id.jigou_informetion_star, "field 'jigouInformetionStar'", TextView.class);
        // The text views from jigou_informetion_title down to jigou_informetion_km are stored as
        // fields with no click listener, so taps on them reach no handler set up here.
        target.jigouInformetionAddress = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_address, "field 'jigouInformetionAddress'"), R.id.jigou_informetion_address, "field 'jigouInformetionAddress'", TextView.class);
        target.jigouInformetionKm = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_km, "field 'jigouInformetionKm'"), R.id.jigou_informetion_km, "field 'jigouInformetionKm'", TextView.class);
        // The description names both the field and onViewClicked because this id is needed for the
        // click binding as well as the type check.
        View view = finder.findRequiredView(source, R.id.jigou_informetion_location, "field 'jigouInformetionLocation' and method 'onViewClicked'");
        // Only checks the view type; the activity keeps no field for this view
        finder.castView(view, R.id.jigou_informetion_location, "field 'jigouInformetionLocation'", RelativeLayout.class);
        // DebouncingOnClickListener drops a repeat click that arrives before butterknife
        // re-enables clicks on the main thread, so a quick double tap does not run onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the constructor parameter, captured by the anonymous class;
                // onViewClicked receives the clicked view, so it has to tell the sources apart by
                // id or identity.
                target.onViewClicked(v);
            }
        });
        // jigou_informetion_youhui is only type-checked: it gets no field and no listener, yet the
        // layout must still contain it as a TextView.
        finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_youhui, "field 'jigouInformetionYouhui'"), R.id.jigou_informetion_youhui, "field 'jigouInformetionYouhui'", TextView.class);
        target.jjigouInformetionOneText = finder.castView(finder.findRequiredView(source, R.id.jjigou_informetion_one_text, "field 'jjigouInformetionOneText'"), R.id.jjigou_informetion_one_text, "field 'jjigouInformetionOneText'", TextView.class);
        // RLinearLayout comes from the ruffian widget library; a plain LinearLayout at this id
        // would fail the cast.
        target.jigouInforJuanOne = finder.castView(finder.findRequiredView(source, R.id.jigou_infor_juan_one, "field 'jigouInforJuanOne'"), R.id.jigou_infor_juan_one, "field 'jigouInforJuanOne'", RLinearLayout.class);
        target.jigouInformetionTwoText = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_two_text, "field 'jigouInformetionTwoText'"), R.id.jigou_informetion_two_text, "field 'jigouInformetionTwoText'", TextView.class);
        target.jigouInformetionJuanTwo = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_juan_two, "field 'jigouInformetionJuanTwo'"), R.id.jigou_informetion_juan_two, "field 'jigouInformetionJuanTwo'", RLinearLayout.class);
        // This clickable view is both stored and given a listener, unlike the location view above,
        // so the activity can change it as well as react to taps.
        View view2 = finder.findRequiredView(source, R.id.jigou_informetion_getjuan, "field 'jigouInformetionGetjuan' and method 'onViewClicked'");
        target.jigouInformetionGetjuan = finder.castView(view2, R.id.jigou_informetion_getjuan, "field 'jigouInformetionGetjuan'", RelativeLayout.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The jigou_informetion_card container and the view at jigou_informetion_card_line, bound
        // last in this constructor, are stored separately; neither gets a listener.
        target.jigouInformetionCard = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_card, "field 'jigouInformetionCard'"), R.id.jigou_informetion_card, "field 'jigouInformetionCard'", RLinearLayout.class);
        // The text views jigou_informetion_changgui and jigou_informetion_tiyan are each stored
        // and each clickable, and both clicks reach the same onViewClicked.
        View view3 = finder.findRequiredView(source, R.id.jigou_informetion_changgui, "field 'jigouInformetionChanggui' and method 'onViewClicked'");
        target.jigouInformetionChanggui = finder.castView(view3, R.id.jigou_informetion_changgui, "field 'jigouInformetionChanggui'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = finder.findRequiredView(source, R.id.jigou_informetion_tiyan, "field 'jigouInformetionTiyan' and method 'onViewClicked'");
        target.jigouInformetionTiyan = finder.castView(view4, R.id.jigou_informetion_tiyan, "field 'jigouInformetionTiyan'", TextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // MyListView is a project list class; the layout must declare it, or a subclass, at this
        // id.
        target.jigouInformetionKcmylist = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_kcmylist, "field 'jigouInformetionKcmylist'"), R.id.jigou_informetion_kcmylist, "field 'jigouInformetionKcmylist'", MyListView.class);
        // The more button for the list is stored as an RTextView field and is also clickable.
        View view5 = finder.findRequiredView(source, R.id.jigou_informetion_kc_more, "field 'jigouInformetionKcMore' and method 'onViewClicked'");
        target.jigouInformetionKcMore = finder.castView(view5, R.id.jigou_informetion_kc_more, "field 'jigouInformetionKcMore'", RTextView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.jigouInformetionLiner = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_liner, "field 'jigouInformetionLiner'"), R.id.jigou_informetion_liner, "field 'jigouInformetionLiner'", LinearLayout.class);
        // Unlike jigou_informetion_kc_more, this more button is only type-checked and clickable,
        // so the activity can react to it but has no field to change it.
        View view6 = finder.findRequiredView(source, R.id.jigou_informetion_tiyan_more, "field 'jigouInformetionTiyanMore' and method 'onViewClicked'");
        finder.castView(view6, R.id.jigou_informetion_tiyan_more, "field 'jigouInformetionTiyanMore'", RTextView.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The container jigou_infor_tiyan has its own field, apart from the clickable text view
        // jigou_informetion_tiyan bound earlier; the two ids differ only in their prefix.
        target.jigouInfortiyan = finder.castView(finder.findRequiredView(source, R.id.jigou_infor_tiyan, "field 'jigouInfortiyan'"), R.id.jigou_infor_tiyan, "field 'jigouInfortiyan'", LinearLayout.class);
        // The content text and the jigou_informetion_jieshao container are stored; the more button
        // between them, at jigou_informetion_jieshao_more, is clickable but has no field.
        target.jigouInformetionJieshaoContent = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_jieshao_content, "field 'jigouInformetionJieshaoContent'"), R.id.jigou_informetion_jieshao_content, "field 'jigouInformetionJieshaoContent'", TextView.class);
        View view7 = finder.findRequiredView(source, R.id.jigou_informetion_jieshao_more, "field 'jigouInformetionJieshaoMore' and method 'onViewClicked'");
        finder.castView(view7, R.id.jigou_informetion_jieshao_more, "field 'jigouInformetionJieshaoMore'", RTextView.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.jigouInformetionJieshao = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_jieshao, "field 'jigouInformetionJieshao'"), R.id.jigou_informetion_jieshao, "field 'jigouInformetionJieshao'", LinearLayout.class);
        // MyGridView is a project grid class; the layout must declare it, or a subclass, at this
        // id.
        target.jigouInformetionServiceMygrid = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_service_mygrid, "field 'jigouInformetionServiceMygrid'"), R.id.jigou_informetion_service_mygrid, "field 'jigouInformetionServiceMygrid'", MyGridView.class);
        // jigou_informetion_service_more_add is only type-checked, while the RLinearLayout at
        // jigou_informetion_service_more just below takes the clicks.
        finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_service_more_add, "field 'jigouInformetionServiceMoreAdd'"), R.id.jigou_informetion_service_more_add, "field 'jigouInformetionServiceMoreAdd'", TextView.class);
        View view8 = finder.findRequiredView(source, R.id.jigou_informetion_service_more, "field 'jigouInformetionServiceMore' and method 'onViewClicked'");
        finder.castView(view8, R.id.jigou_informetion_service_more, "field 'jigouInformetionServiceMore'", RLinearLayout.class);
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.jigouInformetionService = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_service, "field 'jigouInformetionService'"), R.id.jigou_informetion_service, "field 'jigouInformetionService'", LinearLayout.class);
        target.jigouInformetionHeader = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_header, "field 'jigouInformetionHeader'"), R.id.jigou_informetion_header, "field 'jigouInformetionHeader'", LinearLayout.class);
        // XTabLayout comes from the androidkun xtablayout library; castView requires that class,
        // or a subclass, here.
        target.jjigouInformetionTab = finder.castView(finder.findRequiredView(source, R.id.jjigou_informetion_tab, "field 'jjigouInformetionTab'"), R.id.jjigou_informetion_tab, "field 'jjigouInformetionTab'", XTabLayout.class);
        // jigou_infor_back is clickable but not stored; the ImageView check only makes sure the
        // layout declares an image at that id.
        View view9 = finder.findRequiredView(source, R.id.jigou_infor_back, "field 'jigouInforBack' and method 'onViewClicked'");
        finder.castView(view9, R.id.jigou_infor_back, "field 'jigouInforBack'", ImageView.class);
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // jigou_informetion_top is only type-checked, with no field and no listener.
        finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_top, "field 'jigouInformetionTop'"), R.id.jigou_informetion_top, "field 'jigouInformetionTop'", LinearLayout.class);
        // The informetion_foot ids start here. informetion_foot_location_km is stored, while the
        // rows at informetion_foot_location, _phone, _save and _share are clickable LinearLayouts
        // that are checked but not stored.
        target.informetionFootLocationKm = finder.castView(finder.findRequiredView(source, R.id.informetion_foot_location_km, "field 'informetionFootLocationKm'"), R.id.informetion_foot_location_km, "field 'informetionFootLocationKm'", TextView.class);
        View view10 = finder.findRequiredView(source, R.id.informetion_foot_location, "field 'informetionFootLocation' and method 'onViewClicked'");
        finder.castView(view10, R.id.informetion_foot_location, "field 'informetionFootLocation'", LinearLayout.class);
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view11 = finder.findRequiredView(source, R.id.informetion_foot_phone, "field 'informetionFootPhone' and method 'onViewClicked'");
        finder.castView(view11, R.id.informetion_foot_phone, "field 'informetionFootPhone'", LinearLayout.class);
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The image and text at informetion_foot_save_image and _save_text are stored, but their
        // parent row informetion_foot_save is not. The activity can change the image and text,
        // while the click arrives from the row.
        target.informetionFootSaveImage = finder.castView(finder.findRequiredView(source, R.id.informetion_foot_save_image, "field 'informetionFootSaveImage'"), R.id.informetion_foot_save_image, "field 'informetionFootSaveImage'", ImageView.class);
        target.informetionFootSaveText = finder.castView(finder.findRequiredView(source, R.id.informetion_foot_save_text, "field 'informetionFootSaveText'"), R.id.informetion_foot_save_text, "field 'informetionFootSaveText'", TextView.class);
        View view12 = finder.findRequiredView(source, R.id.informetion_foot_save, "field 'informetionFootSave' and method 'onViewClicked'");
        finder.castView(view12, R.id.informetion_foot_save, "field 'informetionFootSave'", LinearLayout.class);
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view13 = finder.findRequiredView(source, R.id.informetion_foot_share, "field 'informetionFootShare' and method 'onViewClicked'");
        finder.castView(view13, R.id.informetion_foot_share, "field 'informetionFootShare'", LinearLayout.class);
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // informetion_foot_kecheng is the only informetion_foot view that is both stored and
        // clickable.
        View view14 = finder.findRequiredView(source, R.id.informetion_foot_kecheng, "field 'informetionFootKecheng' and method 'onViewClicked'");
        target.informetionFootKecheng = finder.castView(view14, R.id.informetion_foot_kecheng, "field 'informetionFootKecheng'", TextView.class);
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // jigou_informetion_foot is only type-checked, so it must exist in the layout but the
        // activity gets no handle to it.
        finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_foot, "field 'jigouInformetionFoot'"), R.id.jigou_informetion_foot, "field 'jigouInformetionFoot'", LinearLayout.class);
        // The jigou_informetion_kecheng container is a separate id from the clickable
        // informetion_foot_kecheng text view.
        target.jigouInformetionKecheng = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_kecheng, "field 'jigouInformetionKecheng'"), R.id.jigou_informetion_kecheng, "field 'jigouInformetionKecheng'", LinearLayout.class);
        // The ScrollView is stored, so the activity can read or set its scroll position; the cast
        // fails for any class not derived from ScrollView.
        target.jigouInformetionScroll = finder.castView(finder.findRequiredView(source, R.id.jigou_informetion_scroll, "field 'jigouInformetionScroll'"), R.id.jigou_informetion_scroll, "field 'jigouInformetionScroll'", ScrollView.class);
        // There is no castView here: findRequiredView returns a View, so the field must be
        // declared as View or a supertype, and any view class at jigou_informetion_card_line is
        // accepted.
        target.jigouInformetionCardLine = finder.findRequiredView(source, R.id.jigou_informetion_card_line, "field 'jigouInformetionCardLine'");
    }
}
