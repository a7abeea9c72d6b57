/*
 * Binds a MyDingDanDaiFuKuanAdapter.ViewHolder to a pending-payment row layout. The constructor
 * runs a findRequiredView and castView pair for each id in a fixed order. Most results are stored
 * in holder fields, but several casts are made without keeping the view. Every id must exist in
 * the source and match its class, or Butter Knife throws during construction. The five kc_infor
 * text views bound here are the ones PendingCourseInfoCallback writes course details into.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyDingDanDaiFuKuanAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import butterknife.internal.Finder;

public class PendingPaymentBinder<T extends MyDingDanDaiFuKuanAdapter.ViewHolder> implements Unbinder {

  /**
   * The target's fields are filled as a side effect. The binder keeps no reference to the target
   * or the source.
   */
  public PendingPaymentBinder(final T target, Finder finder, Object source) {
    View view;
    // The logo must be an RImageView from the ruffian widget library, not a plain ImageView.
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_jigou_logo, "field 'dingdanDaizhifuJigouLogo'");
    target.dingdanDaizhifuJigouLogo = finder.castView(view, R.id.dingdan_daizhifu_jigou_logo, "field 'dingdanDaizhifuJigouLogo'", RImageView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_jigou_name, "field 'dingdanDaizhifuJigouName'");
    target.dingdanDaizhifuJigouName = finder.castView(view, R.id.dingdan_daizhifu_jigou_name, "field 'dingdanDaizhifuJigouName'", TextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_jigou_juli, "field 'dingdanDaizhifuJigouJuli'");
    // The result of finder.castView is dropped, so the holder has no dingdanDaizhifuJigouJuli reference.
    // Code that needs this view must look it up itself.
    finder.castView(view, R.id.dingdan_daizhifu_jigou_juli, "field 'dingdanDaizhifuJigouJuli'", TextView.class);
    // Besides the text views, the row has three RelativeLayout sections: this one, the kc section
    // and the shengyu section.
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_jigou, "field 'dingdanDaizhifuJigou'");
    target.dingdanDaizhifuJigou = finder.castView(view, R.id.dingdan_daizhifu_jigou, "field 'dingdanDaizhifuJigou'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_image, "field 'dingdanDaizhifuImage'");
    // The course image is a ShapeImageView, like the headers in the other item binders.
    target.dingdanDaizhifuImage = finder.castView(view, R.id.dingdan_daizhifu_image, "field 'dingdanDaizhifuImage'", ShapeImageView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_title, "field 'dingdanDaizhifuTitle'");
    target.dingdanDaizhifuTitle = finder.castView(view, R.id.dingdan_daizhifu_title, "field 'dingdanDaizhifuTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_student, "field 'dingdanDaizhifuStudent'");
    target.dingdanDaizhifuStudent = finder.castView(view, R.id.dingdan_daizhifu_student, "field 'dingdanDaizhifuStudent'", TextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_type, "field 'dingdanDaizhifuKcType'");
    target.dingdanDaizhifuKcType = finder.castView(view, R.id.dingdan_daizhifu_kc_type, "field 'dingdanDaizhifuKcType'", TextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_kc, "field 'dingdanDaizhifuKc'");
    target.dingdanDaizhifuKc = finder.castView(view, R.id.dingdan_daizhifu_kc, "field 'dingdanDaizhifuKc'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_jiaoyi_time, "field 'dingdanDaizhifuJiaoyiTime'");
    target.dingdanDaizhifuJiaoyiTime = finder.castView(view, R.id.dingdan_daizhifu_jiaoyi_time, "field 'dingdanDaizhifuJiaoyiTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_jiaoyi_code, "field 'dingdanDaizhifuJiaoyiCode'");
    target.dingdanDaizhifuJiaoyiCode = finder.castView(view, R.id.dingdan_daizhifu_jiaoyi_code, "field 'dingdanDaizhifuJiaoyiCode'", TextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_jiaoyi_money, "field 'dingdanDaizhifuJiaoyiMoney'");
    target.dingdanDaizhifuJiaoyiMoney = finder.castView(view, R.id.dingdan_daizhifu_jiaoyi_money, "field 'dingdanDaizhifuJiaoyiMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_jiaoyi_jie, "field 'dingdanDaizhifuJiaoyiJie'");
    // Only the lookup and the type check run for this id. The layout must still contain a TextView
    // with it, or construction fails even though nothing is stored.
    finder.castView(view, R.id.dingdan_daizhifu_jiaoyi_jie, "field 'dingdanDaizhifuJiaoyiJie'", TextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_shengyu_time, "field 'dingdanDaizhifuShengyuTime'");
    target.dingdanDaizhifuShengyuTime = finder.castView(view, R.id.dingdan_daizhifu_shengyu_time, "field 'dingdanDaizhifuShengyuTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_shengyu, "field 'dingdanDaizhifuShengyu'");
    target.dingdanDaizhifuShengyu = finder.castView(view, R.id.dingdan_daizhifu_shengyu, "field 'dingdanDaizhifuShengyu'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_jiaoyi_youhui, "field 'dingdanDaizhifuJiaoyiYouhui'");
    target.dingdanDaizhifuJiaoyiYouhui = finder.castView(view, R.id.dingdan_daizhifu_jiaoyi_youhui, "field 'dingdanDaizhifuJiaoyiYouhui'", TextView.class);
    // The next five assignments give PendingCourseInfoCallback its targets for date, duration,
    // method, lesson count and remark.
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor_date, "field 'dingdanDaizhifuKcInforDate'");
    target.dingdanDaizhifuKcInforDate = finder.castView(view, R.id.dingdan_daizhifu_kc_infor_date, "field 'dingdanDaizhifuKcInforDate'", TextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor_timelong, "field 'dingdanDaizhifuKcInforTimelong'");
    target.dingdanDaizhifuKcInforTimelong = finder.castView(view, R.id.dingdan_daizhifu_kc_infor_timelong, "field 'dingdanDaizhifuKcInforTimelong'", TextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor_type, "field 'dingdanDaizhifuKcInforType'");
    target.dingdanDaizhifuKcInforType = finder.castView(view, R.id.dingdan_daizhifu_kc_infor_type, "field 'dingdanDaizhifuKcInforType'", TextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor_jie, "field 'dingdanDaizhifuKcInforJie'");
    target.dingdanDaizhifuKcInforJie = finder.castView(view, R.id.dingdan_daizhifu_kc_infor_jie, "field 'dingdanDaizhifuKcInforJie'", TextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor_beizhulist, "field 'dingdanDaizhifuKcInforBeizhulist'");
    target.dingdanDaizhifuKcInforBeizhulist = finder.castView(view, R.id.dingdan_daizhifu_kc_infor_beizhulist, "field 'dingdanDaizhifuKcInforBeizhulist'", TextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor, "field 'dingdanDaizhifuKcInfor'");
    // The kc_infor views sit in an RLinearLayout. kc_open, bound just after it, is an ImageView.
    target.dingdanDaizhifuKcInfor = finder.castView(view, R.id.dingdan_daizhifu_kc_infor, "field 'dingdanDaizhifuKcInfor'", RLinearLayout.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_open, "field 'dingdanDaizhifuKcOpen'");
    target.dingdanDaizhifuKcOpen = finder.castView(view, R.id.dingdan_daizhifu_kc_open, "field 'dingdanDaizhifuKcOpen'", ImageView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_paike_time, "field 'dingdanDaizhifuPaikeTime'");
    // The four RTextView ids from paike_time to shenheing are all required and type-checked, but
    // none is kept in the holder.
    finder.castView(view, R.id.dingdan_daizhifu_paike_time, "field 'dingdanDaizhifuPaikeTime'", RTextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_pingjia, "field 'dingdanDaizhifuPingjia'");
    finder.castView(view, R.id.dingdan_daizhifu_pingjia, "field 'dingdanDaizhifuPingjia'", RTextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_tuikuan, "field 'dingdanDaizhifuTuikuan'");
    finder.castView(view, R.id.dingdan_daizhifu_tuikuan, "field 'dingdanDaizhifuTuikuan'", RTextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_shenheing, "field 'dingdanDaizhifuShenheing'");
    finder.castView(view, R.id.dingdan_daizhifu_shenheing, "field 'dingdanDaizhifuShenheing'", RTextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_zhifu, "field 'dingdanDaizhifuZhifu'");
    // zhifu is bound as a plain TextView, while paike_cencel below is an RTextView. Each layout
    // view must match its own class.
    target.dingdanDaizhifuZhifu = finder.castView(view, R.id.dingdan_daizhifu_zhifu, "field 'dingdanDaizhifuZhifu'", TextView.class);
    view = finder.findRequiredView(source, R.id.dingdan_daizhifu_paike_cencel, "field 'dingdanDaizhifuPaikeCencel'");
    target.dingdanDaizhifuPaikeCencel = finder.castView(view, R.id.dingdan_daizhifu_paike_cencel, "field 'dingdanDaizhifuPaikeCencel'", RTextView.class);
  }

  @Override
  public void unbind() {
    // Bindings are not cleared.
  }
}
