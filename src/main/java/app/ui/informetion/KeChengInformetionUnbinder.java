/*
 * Fills the fields of a KeChengInformetionActivity from a view source in one constructor pass,
 * after the HeaderBinding superclass constructor has run. Each id is fetched with findRequiredView
 * and checked with castView. Some results go into target fields; the others only prove that the id
 * exists with the expected widget class. Eleven ids also get a debouncing click listener, and all
 * of them forward to the same target.onViewClicked. Any absent id or wrong widget class ends the
 * pass with an IllegalStateException.
 */
package app.ui.informetion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.activity.helper.HeaderBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * T lets the same binder serve KeChengInformetionActivity or any subclass, since it only touches
 * fields and onViewClicked reached through T.
 */
public class KeChengInformetionUnbinder<T extends KeChengInformetionActivity> extends HeaderBinding<T> {


  /**
   * Every lookup is required, so source must already contain the full inflated layout. target is
   * never reassigned, which lets the anonymous listeners below capture it.
   */
  public KeChengInformetionUnbinder(T target,
      Finder finder, Object source) {
    // The superclass constructor runs before any lookup below, so its work is done even if a later
    // lookup here throws.
    super(target, finder, source);

    // findRequiredView throws IllegalStateException quoting the description when the id is absent,
    // and castView throws with the same string when the element is not a ViewPager or subclass.
    // Keep each id and its string in step so the message names the right field.
    target.kechengInformetionViewpager = finder.castView(finder.findRequiredView(source, R.id
        .kecheng_informetion_viewpager, "field 'kechengInformetionViewpager'"), R.id
        .kecheng_informetion_viewpager, "field 'kechengInformetionViewpager'",
        ViewPager.class);
    // This must be an RTextView: a plain TextView with this id passes the lookup but fails the
    // cast.
    target.kechengInformetionJingxuan = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_jingxuan, "field 'kechengInformetionJingxuan'"), R.id
            .kecheng_informetion_jingxuan, "field 'kechengInformetionJingxuan'",
        RTextView.class);
    target.kechengInformetionTitle = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_title, "field 'kechengInformetionTitle'"), R.id
            .kecheng_informetion_title, "field 'kechengInformetionTitle'",
        TextView.class);
    target.kechengInformetionAge =  finder.castView(finder.findRequiredView(source, R.id
        .kecheng_informetion_age, "field 'kechengInformetionAge'"), R.id
        .kecheng_informetion_age, "field 'kechengInformetionAge'",
        TextView.class);
    target.kechengInformetionBaoming = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_baoming, "field 'kechengInformetionBaoming'"), R.id
            .kecheng_informetion_baoming, "field 'kechengInformetionBaoming'",
        TextView.class);
    target.kechengInformetionStartAndPl = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_start_and_pl, "field 'kechengInformetionStartAndPl'"), R.id
            .kecheng_informetion_start_and_pl,
        "field 'kechengInformetionStartAndPl'", TextView.class);
    // castView checks assignability rather than the exact class, so an RLinearLayout element with
    // this id would also pass as LinearLayout.
    target.searchKechengBiaoqian = finder.castView(finder.findRequiredView(source, R.id
            .search_kecheng_biaoqian, "field 'searchKechengBiaoqian'"), R.id
        .search_kecheng_biaoqian, "field 'searchKechengBiaoqian'",
        LinearLayout.class);
    // Views without a target field are still looked up and type-checked
    View t = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_youhui, "field 'kechengInformetionYouhui'"), R.id
            .kecheng_informetion_youhui, "field 'kechengInformetionYouhui'",
        TextView.class);
    target.kechengInformetionJuanOneText = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_juan_one_text, "field 'kechengInformetionJuanOneText'"), R.id
            .kecheng_informetion_juan_one_text,
        "field 'kechengInformetionJuanOneText'", TextView.class);
    target.kechengInformetionJuanOne = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_juan_one, "field 'kechengInformetionJuanOne'"), R.id
            .kecheng_informetion_juan_one, "field 'kechengInformetionJuanOne'",
        RLinearLayout.class);
    target.kechengInformetionJuanTwoText = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_juan_two_text, "field 'kechengInformetionJuanTwoText'"), R.id
            .kecheng_informetion_juan_two_text,
        "field 'kechengInformetionJuanTwoText'", TextView.class);
    target.kechengInformetionJuanTwo = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_juan_two, "field 'kechengInformetionJuanTwo'"), R.id
            .kecheng_informetion_juan_two, "field 'kechengInformetionJuanTwo'",
        RLinearLayout.class);
    // view is kept as a plain View so the same instance can both be cast into the field and
    // receive the click listener. The description names the method as well, so a failed lookup
    // reports both bindings.
    View view = finder.findRequiredView(source, R.id
        .kecheng_informetion_getjuan, "field 'kechengInformetionGetjuan' and method 'onViewClicked'");

    // The cast to RelativeLayout happens before the listener is attached, so a type mismatch
    // throws before any listener is set on this view.
    target.kechengInformetionGetjuan = finder.castView(view, R.id
            .kecheng_informetion_getjuan, "field 'kechengInformetionGetjuan'",
        RelativeLayout.class);
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances
    // and turns it back on in a later main-thread pass. A rapid double tap on this or any other
    // debounced view therefore yields a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards the clicked view to the same onViewClicked,
        // so the target can tell these views apart only through p0, for instance by its id.
        target.onViewClicked(p0);
      }
    });
    // castView requires an RLinearLayout or subclass here; for example, a plain LinearLayout
    // element with this id in the XML would throw.
    target.kechengInformetionCard = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_card, "field 'kechengInformetionCard'"), R.id
            .kecheng_informetion_card, "field 'kechengInformetionCard'",
        RLinearLayout.class);
    target.kechengInformetionGaikuangContent = finder.castView(finder.findRequiredView(source, R
            .id.kecheng_informetion_gaikuang_content, "field 'kechengInformetionGaikuangContent'"),
        R
            .id.kecheng_informetion_gaikuang_content, "field 'kechengInformetionGaikuangContent'",
        TextView.class);
    // view is reused for each clickable id. The earlier listeners use only target and their own p0
    // argument, so reassigning view does not affect them.
    view = finder.findRequiredView(source, R.id
        .kecheng_informetion_gaikuang_more, "field 'kechengInformetionGaikuangMore' and method 'onViewClicked'");

    // The cast result goes only into t, which the next such lookup overwrites, but the TextView
    // check still runs before the listener is attached.
    t = finder.castView(view, R.id
            .kecheng_informetion_gaikuang_more, "field 'kechengInformetionGaikuangMore'",
        TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kechengInformetionGaikuang = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_gaikuang, "field 'kechengInformetionGaikuang'"), R.id
            .kecheng_informetion_gaikuang, "field 'kechengInformetionGaikuang'",
        LinearLayout.class);
    target.kechengInformetionTeseContent = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_tese_content, "field 'kechengInformetionTeseContent'"), R.id
            .kecheng_informetion_tese_content, "field 'kechengInformetionTeseContent'",
        TextView.class);
    view = finder.findRequiredView(source, R.id
        .kecheng_informetion_tese_more, "field 'kechengInformetionTeseMore' and method 'onViewClicked'");

    t = finder.castView(view, R.id
            .kecheng_informetion_tese_more, "field 'kechengInformetionTeseMore'",
        TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kechengInformetionTese = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_tese, "field 'kechengInformetionTese'"), R.id
            .kecheng_informetion_tese, "field 'kechengInformetionTese'",
        LinearLayout.class);
    // For the cast to pass, the element must be a ShapeImageView or a subclass of it.
    target.kechengInformetionTeacherHeaderimage = finder.castView(finder.findRequiredView
            (source, R.id.kecheng_informetion_teacher_headerimage,
            "field 'kechengInformetionTeacherHeaderimage'"), R.id
            .kecheng_informetion_teacher_headerimage,
        "field 'kechengInformetionTeacherHeaderimage'", ShapeImageView.class);
    target.kechengInformetionTeacherName = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_teacher_name, "field 'kechengInformetionTeacherName'"),
        R.id
            .kecheng_informetion_teacher_name, "field 'kechengInformetionTeacherName'",
        TextView.class);
    target.kechengInformetionTeacherSclool = finder.castView(finder.findRequiredView(source, R
            .id.kecheng_informetion_teacher_sclool, "field 'kechengInformetionTeacherSclool'"),
        R
            .id.kecheng_informetion_teacher_sclool, "field 'kechengInformetionTeacherSclool'",
        TextView.class);
    target.kechengInformetionTeacher = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_teacher, "field 'kechengInformetionTeacher'"), R.id
            .kecheng_informetion_teacher, "field 'kechengInformetionTeacher'",
        LinearLayout.class);
    target.kechengInformetionPingjiaStartPl = finder.castView(finder.findRequiredView(source, R
            .id.kecheng_informetion_pingjia_start_pl, "field 'kechengInformetionPingjiaStartPl'"),
        R
            .id.kecheng_informetion_pingjia_start_pl,
        "field 'kechengInformetionPingjiaStartPl'", TextView.class);
    target.kechengInformetionPingjiaHeader = finder.castView(finder.findRequiredView(source, R
            .id.kecheng_informetion_pingjia_header, "field 'kechengInformetionPingjiaHeader'"),
        R
            .id.kecheng_informetion_pingjia_header,
        "field 'kechengInformetionPingjiaHeader'", ShapeImageView.class);
    target.kechengInformetionPingjiaNick = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_pingjia_nick, "field 'kechengInformetionPingjiaNick'"), R.id
            .kecheng_informetion_pingjia_nick, "field 'kechengInformetionPingjiaNick'",
        TextView.class);
    target.kechengInformetionPingjiaTime = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_pingjia_time, "field 'kechengInformetionPingjiaTime'"), R.id
            .kecheng_informetion_pingjia_time, "field 'kechengInformetionPingjiaTime'",
        TextView.class);
    target.kechengInformetionPingjiaContent = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_pingjia_content, "field 'kechengInformetionPingjiaContent'"),
        R
            .id.kecheng_informetion_pingjia_content, "field 'kechengInformetionPingjiaContent'",
        TextView.class);
    // This view is both stored and clickable: the field receives the RTextView-cast instance, and
    // the listener is attached to the same object.
    view = finder.findRequiredView(source, R.id
        .kecheng_informetion_pingjia_more, "field 'kechengInformetionPingjiaMore' and method 'onViewClicked'");

    target.kechengInformetionPingjiaMore = finder.castView(view, R.id
            .kecheng_informetion_pingjia_more, "field 'kechengInformetionPingjiaMore'",
        RTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kechengInformetionPingjia = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_pingjia, "field 'kechengInformetionPingjia'"), R.id
            .kecheng_informetion_pingjia, "field 'kechengInformetionPingjia'",
        LinearLayout.class);
    t = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_hezuojg_logo, "field 'kechengInformetionHezuojgLogo'"),
        R
            .id.kecheng_informetion_hezuojg_logo, "field 'kechengInformetionHezuojgLogo'",
        ShapeImageView.class);
    target.kechengInformetionHezuojgName = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_hezuojg_name, "field 'kechengInformetionHezuojgName'"), R.id
            .kecheng_informetion_hezuojg_name, "field 'kechengInformetionHezuojgName'",
        TextView.class);
    t = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_hezuojg_km, "field 'kechengInformetionHezuojgKm'"), R.id
            .kecheng_informetion_hezuojg_km, "field 'kechengInformetionHezuojgKm'",
        TextView.class);
    target.kechengInformetionHezuojg = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_hezuojg, "field 'kechengInformetionHezuojg'"), R.id
            .kecheng_informetion_hezuojg, "field 'kechengInformetionHezuojg'",
        LinearLayout.class);
    target.kechengInformetionInforContent = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_infor_content, "field 'kechengInformetionInforContent'"), R.id
            .kecheng_informetion_infor_content, "field 'kechengInformetionInforContent'",
        TextView.class);
    // Like the other clickable ids whose cast lands in t, this one keeps only its click listener
    // once construction finishes.
    view = finder.findRequiredView(source, R.id
        .kecheng_informetion_infor_all, "field 'kechengInformetionInforAll' and method 'onViewClicked'");

    t = finder.castView(view, R.id
            .kecheng_informetion_infor_all, "field 'kechengInformetionInforAll'",
        RTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kechengInformetionInfor = finder.castView(finder.findRequiredView(source, R.id
        .kecheng_informetion_infor, "field 'kechengInformetionInfor'"), R.id.kecheng_informetion_infor, "field 'kechengInformetionInfor'",
        LinearLayout.class);
    t = finder.castView(finder.findRequiredView(source, R.id
        .kecheng_informetion_buy_long, "field 'kechengInformetionBuyLong'"), R.id.kecheng_informetion_buy_long, "field 'kechengInformetionBuyLong'",
        TextView.class);
    target.kechengInformetionBuyTime = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_buy_time, "field 'kechengInformetionBuyTime'"), R.id
            .kecheng_informetion_buy_time, "field 'kechengInformetionBuyTime'",
        TextView.class);
    target.kechengInformetionBuyPerson = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_buy_person, "field 'kechengInformetionBuyPerson'"),
        R.id.kecheng_informetion_buy_person,
        "field 'kechengInformetionBuyPerson'", TextView.class);
    view = finder.findRequiredView(source, R.id
        .kecheng_informetion_buy_more, "field 'kechengInformetionBuyMore' and method 'onViewClicked'");

    t = finder.castView(view, R.id
            .kecheng_informetion_buy_more, "field 'kechengInformetionBuyMore'",
        RTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    t = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_buy, "field 'kechengInformetionBuy'"), R.id
            .kecheng_informetion_buy, "field 'kechengInformetionBuy'",
        LinearLayout.class);
    target.inforHeader = finder.castView(finder.findRequiredView(source, R.id
        .infor_header, "field 'inforHeader'"), R.id.infor_header, "field 'inforHeader'",
        LinearLayout.class);
    t = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_back, "field 'kechengInformetionBack'"), R.id
            .kecheng_informetion_back, "field 'kechengInformetionBack'",
        ImageView.class);
    // This container is clickable but not stored; taps on it reach onViewClicked the same way as
    // taps on the footer entries below.
    view = finder.findRequiredView(source, R.id
        .kecheng_informetion_header, "field 'kechengInformetionHeader' and method 'onViewClicked'");

    t = finder.castView(view, R.id
            .kecheng_informetion_header, "field 'kechengInformetionHeader'",
        LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.informetionFootLocationKm = finder.castView(finder.findRequiredView(source, R.id
            .informetion_foot_location_km, "field 'informetionFootLocationKm'"), R.id
            .informetion_foot_location_km,
        "field 'informetionFootLocationKm'", TextView.class);
    // The footer location and phone entries are checked as LinearLayout and forward clicks. The
    // save entry and its image and text are stored with no listener attached by this binder.
    view = finder.findRequiredView(source, R.id
        .informetion_foot_location, "field 'informetionFootLocation' and method 'onViewClicked'");

    t = finder.castView(view, R.id
            .informetion_foot_location, "field 'informetionFootLocation'",
        LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id
        .informetion_foot_phone, "field 'informetionFootPhone' and method 'onViewClicked'");

    t = finder.castView(view, R.id
            .informetion_foot_phone, "field 'informetionFootPhone'",
        LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.informetionFootSaveImage = finder.castView(finder.findRequiredView(source, R.id
            .informetion_foot_save_image, "field 'informetionFootSaveImage'"), R.id
            .informetion_foot_save_image, "field 'informetionFootSaveImage'", ImageView.class);
    target.informetionFootSaveText = finder.castView(finder.findRequiredView(source, R.id
        .informetion_foot_save_text, "field 'informetionFootSaveText'"), R.id.informetion_foot_save_text, "field 'informetionFootSaveText'",
        TextView.class);
    target.informetionFootSave = finder.castView(finder.findRequiredView(source, R.id
        .informetion_foot_save, "field 'informetionFootSave'"), R.id.informetion_foot_save, "field 'informetionFootSave'",
        LinearLayout.class);
    // The share and kecheng footer entries follow the same find, cast, attach order, so each type
    // check happens before its listener is registered.
    view = finder.findRequiredView(source, R.id
        .informetion_foot_share, "field 'informetionFootShare' and method 'onViewClicked'");

    t = finder.castView(view, R.id
            .informetion_foot_share, "field 'informetionFootShare'",
        LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id
        .informetion_foot_kecheng, "field 'informetionFootKecheng' and method 'onViewClicked'");

    t = finder.castView(view, R.id
            .informetion_foot_kecheng, "field 'informetionFootKecheng'",
        TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    t = finder.castView(finder.findRequiredView(source, R.id
        .infor_foot, "field 'inforFoot'"), R.id.infor_foot, "field 'inforFoot'",
        LinearLayout.class);
    // The element must be a ScrollView or subclass; a NestedScrollView is not a ScrollView
    // subclass, so one with this id would throw.
    target.kechengInformetionMyscollview = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_myscollview, "field 'kechengInformetionMyscollview'"),
        R.id.kecheng_informetion_myscollview,
        "field 'kechengInformetionMyscollview'", ScrollView.class);
    // XTabLayout comes from the xtablayout library, so a standard TabLayout with this id would
    // fail the cast.
    target.kechengInformetionTab = finder.castView(finder.findRequiredView(source, R.id
        .kecheng_informetion_tab, "field 'kechengInformetionTab'"), R.id.kecheng_informetion_tab, "field 'kechengInformetionTab'",
        XTabLayout.class);
    // Only the LinearLayout container is bound here; this binder adds no children to it.
    target.kechengInformetionYuandian = finder.castView(finder.findRequiredView(source, R.id
        .kecheng_informetion_yuandian, "field 'kechengInformetionYuandian'"), R.id.kecheng_informetion_yuandian, "field 'kechengInformetionYuandian'",
        LinearLayout.class);
    target.informetionTeacherBiaoqian = finder.castView(finder.findRequiredView(source, R.id
        .informetion_teacher_biaoqian, "field 'informetionTeacherBiaoqian'"), R.id
        .informetion_teacher_biaoqian, "field 'informetionTeacherBiaoqian'", LinearLayout.class);
    // The header_* ids are checked here only for existence and type. If the layout drops one,
    // construction fails at this point even though no field is assigned.
    t = finder.castView(finder.findRequiredView(source, R.id
        .header_left_text, "field 'headerLeftText'"), R.id.header_left_text, "field " +
        "'headerLeftText'", TextView.class);
    t = finder.castView(finder.findRequiredView(source, R.id
        .header_left_image, "field 'headerLeftImage'"), R.id.header_left_image,
        "field 'headerLeftImage'", ImageView.class);
    t = finder.castView(finder.findRequiredView(source, R.id
        .header_leftwo_text, "field 'headerLeftwoText'"), R.id.header_leftwo_text,
        "field 'headerLeftwoText'", TextView.class);
    t = finder.castView(finder.findRequiredView(source, R.id
        .header_moddle_title, "field 'headerModdleTitle'"), R.id.header_moddle_title,
        "field 'headerModdleTitle'", TextView.class);
    t = finder.castView(finder.findRequiredView(source, R.id
        .header_right_text, "field 'headerRightText'"), R.id.header_right_text, "field " +
        "'headerRightText'", TextView.class);
    t = finder.castView(finder.findRequiredView(source, R.id
        .header_right_image, "field 'headerRightImage'"), R.id.header_right_image,
        "field 'headerRightImage'", ImageView.class);
    // header_back must be a RelativeLayout or subclass; like the other header checks, its result
    // is left in t.
    t = finder.castView(finder.findRequiredView(source, R.id
            .header_back,
        "field 'headerBack'"), R.id.header_back, "field 'headerBack'",
        RelativeLayout.class);
    // Any failure throws out of the constructor before this point, so reaching here means every id
    // above resolved with the right type. After a failure, fields assigned earlier stay set and
    // later ones stay unset.
    target.kechengInformetionJigouBiaoqian = finder.castView(finder.findRequiredView(source, R.id
            .kecheng_informetion_jigou_biaoqian, "field 'kechengInformetionJigouBiaoqian'"),
        R
            .id.kecheng_informetion_jigou_biaoqian, "field 'kechengInformetionJigouBiaoqian'",
        LinearLayout.class);
  }
}
