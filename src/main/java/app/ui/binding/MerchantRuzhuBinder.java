/*
 * Binds the views of MyShangHuRuZhuActivity's layout into the activity, after HeaderBinding's
 * constructor has run with the same arguments. Each view is looked up by id in source and cast to
 * its declared type. Some views are stored on target fields; others are only type-checked and held
 * in locals. Each of the eleven clickable views gets a DebouncingOnClickListener that forwards to
 * target.onViewClicked, so that one method must tell the sources apart by the view it receives.
 * All lookups happen once, in this constructor, so the layout must already be present in source.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.MyShangHuRuZhuActivity;
import com.ralteto.app.activities.tools.MyListView;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MerchantRuzhuBinder<T extends MyShangHuRuZhuActivity> extends HeaderBinding<T> {
  /**
   * target is final so the anonymous click listeners can capture it; they call back into the same
   * activity for as long as the views hold them.
   */
  public MerchantRuzhuBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredView throws if the id is missing, and castView throws if the view has another
    // type; the quoted description names the binding in that exception message.
    target.ruzhuJigounameEdit = finder.castView(finder.findRequiredView(source, R.id.ruzhu_jigouname_edit, "field 'ruzhuJigounameEdit'"), R.id.ruzhu_jigouname_edit, "field 'ruzhuJigounameEdit'", EditText.class);
    target.ruzhuRegionText = finder.castView(finder.findRequiredView(source, R.id.ruzhu_region_text, "field 'ruzhuRegionText'"), R.id.ruzhu_region_text, "field 'ruzhuRegionText'", TextView.class);
    // One lookup serves both the type check below and the click listener, so the listener sits on
    // the same view object that was checked.
    View view = finder.findRequiredView(source, R.id.ruzhu_region, "field 'ruzhuRegion' and method 'onViewClicked'");
    RelativeLayout ruzhuRegion = finder.castView(view, R.id.ruzhu_region, "field 'ruzhuRegion'", RelativeLayout.class);
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable step posted by the previous click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Address follows the same pattern as region: a TextView stored on target, and a clickable row
    // that only forwards to onViewClicked.
    target.ruzhuAddressText = finder.castView(finder.findRequiredView(source, R.id.ruzhu_address_text, "field 'ruzhuAddressText'"), R.id.ruzhu_address_text, "field 'ruzhuAddressText'", TextView.class);
    View view1 = finder.findRequiredView(source, R.id.ruzhu_address, "field 'ruzhuAddress' and method 'onViewClicked'");
    RelativeLayout ruzhuAddress = finder.castView(view1, R.id.ruzhu_address, "field 'ruzhuAddress'", RelativeLayout.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The manual address and phone entries are stored on target as EditText fields; their
    // surrounding rows are only type-checked, get no listener and are not stored.
    target.ruzhuAddressWriteEdit = finder.castView(finder.findRequiredView(source, R.id.ruzhu_address_write_edit, "field 'ruzhuAddressWriteEdit'"), R.id.ruzhu_address_write_edit, "field 'ruzhuAddressWriteEdit'", EditText.class);
    RelativeLayout ruzhuAddressWrite = finder.castView(finder.findRequiredView(source, R.id.ruzhu_address_write, "field 'ruzhuAddressWrite'"), R.id.ruzhu_address_write, "field 'ruzhuAddressWrite'", RelativeLayout.class);
    target.ruzhuPhoneEdit = finder.castView(finder.findRequiredView(source, R.id.ruzhu_phone_edit, "field 'ruzhuPhoneEdit'"), R.id.ruzhu_phone_edit, "field 'ruzhuPhoneEdit'", EditText.class);
    RelativeLayout ruzhuPhone = finder.castView(finder.findRequiredView(source, R.id.ruzhu_phone, "field 'ruzhuPhone'"), R.id.ruzhu_phone, "field 'ruzhuPhone'", RelativeLayout.class);
    // MyListView is the project's own list type, so binding fails if the layout uses any view that
    // is not a MyListView here.
    target.ruzhuRangeMylist = finder.castView(finder.findRequiredView(source, R.id.ruzhu_range_mylist, "field 'ruzhuRangeMylist'"), R.id.ruzhu_range_mylist, "field 'ruzhuRangeMylist'", MyListView.class);
    // Logo, business and id each bind a LinearLayout and a ShapeImageView on target plus a
    // clickable RLinearLayout, repeating the same three-part group.
    target.ruzhuLogoNothing = finder.castView(finder.findRequiredView(source, R.id.ruzhu_logo_nothing, "field 'ruzhuLogoNothing'"), R.id.ruzhu_logo_nothing, "field 'ruzhuLogoNothing'", LinearLayout.class);
    target.ruzhuLogoImage = finder.castView(finder.findRequiredView(source, R.id.ruzhu_logo_image, "field 'ruzhuLogoImage'"), R.id.ruzhu_logo_image, "field 'ruzhuLogoImage'", ShapeImageView.class);
    // The logo row is an RLinearLayout from the ruffian widget library, so castView fails if the
    // layout uses a plain LinearLayout.
    View view2 = finder.findRequiredView(source, R.id.ruzhu_logo, "field 'ruzhuLogo' and method 'onViewClicked'");
    RLinearLayout ruzhuLogo = finder.castView(view2, R.id.ruzhu_logo, "field 'ruzhuLogo'", RLinearLayout.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same group as the logo above, this time for business; its click also reaches onViewClicked.
    target.ruzhuBusinessNothing = finder.castView(finder.findRequiredView(source, R.id.ruzhu_business_nothing, "field 'ruzhuBusinessNothing'"), R.id.ruzhu_business_nothing, "field 'ruzhuBusinessNothing'", LinearLayout.class);
    target.ruzhuBusinessImage = finder.castView(finder.findRequiredView(source, R.id.ruzhu_business_image, "field 'ruzhuBusinessImage'"), R.id.ruzhu_business_image, "field 'ruzhuBusinessImage'", ShapeImageView.class);
    View view3 = finder.findRequiredView(source, R.id.ruzhu_business, "field 'ruzhuBusiness' and method 'onViewClicked'");
    RLinearLayout ruzhuBusiness = finder.castView(view3, R.id.ruzhu_business, "field 'ruzhuBusiness'", RLinearLayout.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ruzhuIdNothing = finder.castView(finder.findRequiredView(source, R.id.ruzhu_id_nothing, "field 'ruzhuIdNothing'"), R.id.ruzhu_id_nothing, "field 'ruzhuIdNothing'", LinearLayout.class);
    target.ruzhuIdImage = finder.castView(finder.findRequiredView(source, R.id.ruzhu_id_image, "field 'ruzhuIdImage'"), R.id.ruzhu_id_image, "field 'ruzhuIdImage'", ShapeImageView.class);
    View view4 = finder.findRequiredView(source, R.id.ruzhu_id, "field 'ruzhuId' and method 'onViewClicked'");
    RLinearLayout ruzhuId = finder.castView(view4, R.id.ruzhu_id, "field 'ruzhuId'", RLinearLayout.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other clickable views here, this ImageView is both stored on target and given a
    // listener, so the activity holds a reference to the same view it receives in onViewClicked.
    View view5 = finder.findRequiredView(source, R.id.ruzhu_is_select, "field 'ruzhuIsSelect' and method 'onViewClicked'");
    target.ruzhuIsSelect = finder.castView(view5, R.id.ruzhu_is_select, "field 'ruzhuIsSelect'", ImageView.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views are clickable only and are not stored, so onViewClicked must identify
    // them from its argument.
    View view6 = finder.findRequiredView(source, R.id.ruzhu_shangjia_xieyi, "field 'ruzhuShangjiaXieyi' and method 'onViewClicked'");
    TextView ruzhuShangjiaXieyi = finder.castView(view6, R.id.ruzhu_shangjia_xieyi, "field 'ruzhuShangjiaXieyi'", TextView.class);
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view7 = finder.findRequiredView(source, R.id.ruzhu_shangjia_liucheng, "field 'ruzhuShangjiaLiucheng' and method 'onViewClicked'");
    TextView ruzhuShangjiaLiucheng = finder.castView(view7, R.id.ruzhu_shangjia_liucheng, "field 'ruzhuShangjiaLiucheng'", TextView.class);
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view8 = finder.findRequiredView(source, R.id.ruzhu_authentication, "field 'ruzhuAuthentication' and method 'onViewClicked'");
    TextView ruzhuAuthentication = finder.castView(view8, R.id.ruzhu_authentication, "field 'ruzhuAuthentication'", TextView.class);
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ruzhuShengheNow is one of three LinearLayouts stored on target in this stretch, together
    // with ruzhuShengheSuccess and ruzhuShengheFaile.
    target.ruzhuShengheNow = finder.castView(finder.findRequiredView(source, R.id.ruzhu_shenghe_now, "field 'ruzhuShengheNow'"), R.id.ruzhu_shenghe_now, "field 'ruzhuShengheNow'", LinearLayout.class);
    View view9 = finder.findRequiredView(source, R.id.ruzhu_shenghe_success_goon, "field 'ruzhuShengheSuccessGoon' and method 'onViewClicked'");
    TextView ruzhuShengheSuccessGoon = finder.castView(view9, R.id.ruzhu_shenghe_success_goon, "field 'ruzhuShengheSuccessGoon'", TextView.class);
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ruzhuShengheSuccess = finder.castView(finder.findRequiredView(source, R.id.ruzhu_shenghe_success, "field 'ruzhuShengheSuccess'"), R.id.ruzhu_shenghe_success, "field 'ruzhuShengheSuccess'", LinearLayout.class);
    View view10 = finder.findRequiredView(source, R.id.ruzhu_shenghe_faile_restart, "field 'ruzhuShengheFaileRestart' and method 'onViewClicked'");
    TextView ruzhuShengheFaileRestart = finder.castView(view10, R.id.ruzhu_shenghe_faile_restart, "field 'ruzhuShengheFaileRestart'", TextView.class);
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ruzhuShengheCause is only type-checked as a TextView; this binder gives the activity no
    // field for it.
    TextView ruzhuShengheCause = finder.castView(finder.findRequiredView(source, R.id.ruzhu_shenghe_cause, "field 'ruzhuShengheCause'"), R.id.ruzhu_shenghe_cause, "field 'ruzhuShengheCause'", TextView.class);
    target.ruzhuShengheFaile = finder.castView(finder.findRequiredView(source, R.id.ruzhu_shenghe_faile, "field 'ruzhuShengheFaile'"), R.id.ruzhu_shenghe_faile, "field 'ruzhuShengheFaile'", LinearLayout.class);
    // The ScrollView is stored on target, while the range FrameLayout below is only checked; every
    // id looked up in this constructor must therefore exist in the layout.
    target.ruzhuZiliaoScroll = finder.castView(finder.findRequiredView(source, R.id.ruzhu_ziliao_scroll, "field 'ruzhuZiliaoScroll'"), R.id.ruzhu_ziliao_scroll, "field 'ruzhuZiliaoScroll'", ScrollView.class);
    FrameLayout ruzhuRangeFrame = finder.castView(finder.findRequiredView(source, R.id.ruzhu_range_frame, "field 'ruzhuRangeFrame'"), R.id.ruzhu_range_frame, "field 'ruzhuRangeFrame'", FrameLayout.class);
  }
}
