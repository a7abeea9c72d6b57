/*
 * Binds the views of one order row to a MyDingDanShouHouAdapter view holder, ButterKnife style, in
 * a single pass inside the constructor. Each id is fetched as a required view and cast to the
 * widget class its holder field expects. Most results are assigned to holder fields; the rest are
 * looked up and discarded, so the layout must still contain them. Fields are filled in statement
 * order, and unbind clears none of them.
 */
package app.activities.my.order;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyDingDanShouHouAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class DingDanDaizhifuBinder<T extends MyDingDanShouHouAdapter.ViewHolder> implements Unbinder {

  /**
   * target is the holder being filled and source is what finder searches. A missing id or a view
   * of another class throws, which stops binding at that statement and leaves every later field
   * unassigned.
   */
  public DingDanDaizhifuBinder(T target, Finder finder, Object source) {
    // The logo is cast to RImageView, a third-party widget class, so the layout must declare that
    // class rather than a plain ImageView for the cast to pass.
    target.dingdanDaizhifuJigouLogo = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jigou_logo, "field 'dingdanDaizhifuJigouLogo'"), R.id.dingdan_daizhifu_jigou_logo, "field 'dingdanDaizhifuJigouLogo'", RImageView.class);
    target.dingdanDaizhifuJigouName = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jigou_name, "field 'dingdanDaizhifuJigouName'"), R.id.dingdan_daizhifu_jigou_name, "field 'dingdanDaizhifuJigouName'", TextView.class);
    // Required and type-checked, but not kept on the holder
    finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jigou_juli, "field 'dingdanDaizhifuJigouJuli'"), R.id.dingdan_daizhifu_jigou_juli, "field 'dingdanDaizhifuJigouJuli'", TextView.class);
    // Because binding is sequential, a failure on this container leaves the image, title and all
    // later fields unset.
    target.dingdanDaizhifuJigou = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jigou, "field 'dingdanDaizhifuJigou'"), R.id.dingdan_daizhifu_jigou, "field 'dingdanDaizhifuJigou'", RelativeLayout.class);
    // ShapeImageView comes from the app's tools package, so the image id must be declared with
    // that class in the layout.
    target.dingdanDaizhifuImage = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_image, "field 'dingdanDaizhifuImage'"), R.id.dingdan_daizhifu_image, "field 'dingdanDaizhifuImage'", ShapeImageView.class);
    target.dingdanDaizhifuTitle = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_title, "field 'dingdanDaizhifuTitle'"), R.id.dingdan_daizhifu_title, "field 'dingdanDaizhifuTitle'", TextView.class);
    target.dingdanDaizhifuStudent = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_student, "field 'dingdanDaizhifuStudent'"), R.id.dingdan_daizhifu_student, "field 'dingdanDaizhifuStudent'", TextView.class);
    target.dingdanDaizhifuKcType = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_type, "field 'dingdanDaizhifuKcType'"), R.id.dingdan_daizhifu_kc_type, "field 'dingdanDaizhifuKcType'", TextView.class);
    // kc_open is an ImageView while its sibling kc is a RelativeLayout, so the cast class must
    // follow the layout tag, not the naming pattern.
    target.dingdanDaizhifuKcOpen = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_open, "field 'dingdanDaizhifuKcOpen'"), R.id.dingdan_daizhifu_kc_open, "field 'dingdanDaizhifuKcOpen'", ImageView.class);
    target.dingdanDaizhifuKc = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc, "field 'dingdanDaizhifuKc'"), R.id.dingdan_daizhifu_kc, "field 'dingdanDaizhifuKc'", RelativeLayout.class);
    // The five kc_infor text views bound from here, plus kc_infor itself as an RLinearLayout,
    // share their field names with the detail views that SetMealDataCallback writes on
    // MyDingDanYiZhiFuAdapter's holder, which is a different class.
    target.dingdanDaizhifuKcInforDate = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor_date, "field 'dingdanDaizhifuKcInforDate'"), R.id.dingdan_daizhifu_kc_infor_date, "field 'dingdanDaizhifuKcInforDate'", TextView.class);
    target.dingdanDaizhifuKcInforTimelong = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor_timelong, "field 'dingdanDaizhifuKcInforTimelong'"), R.id.dingdan_daizhifu_kc_infor_timelong, "field 'dingdanDaizhifuKcInforTimelong'", TextView.class);
    target.dingdanDaizhifuKcInforType = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor_type, "field 'dingdanDaizhifuKcInforType'"), R.id.dingdan_daizhifu_kc_infor_type, "field 'dingdanDaizhifuKcInforType'", TextView.class);
    target.dingdanDaizhifuKcInforJie = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor_jie, "field 'dingdanDaizhifuKcInforJie'"), R.id.dingdan_daizhifu_kc_infor_jie, "field 'dingdanDaizhifuKcInforJie'", TextView.class);
    target.dingdanDaizhifuKcInforBeizhulist = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor_beizhulist, "field 'dingdanDaizhifuKcInforBeizhulist'"), R.id.dingdan_daizhifu_kc_infor_beizhulist, "field 'dingdanDaizhifuKcInforBeizhulist'", TextView.class);
    target.dingdanDaizhifuKcInfor = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor, "field 'dingdanDaizhifuKcInfor'"), R.id.dingdan_daizhifu_kc_infor, "field 'dingdanDaizhifuKcInfor'", RLinearLayout.class);
    // The three jiaoyi text views starting here are kept, while jiaoyi_jie and money_top below are
    // only checked.
    target.dingdanDaizhifuJiaoyiTime = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jiaoyi_time, "field 'dingdanDaizhifuJiaoyiTime'"), R.id.dingdan_daizhifu_jiaoyi_time, "field 'dingdanDaizhifuJiaoyiTime'", TextView.class);
    target.dingdanDaizhifuJiaoyiCode = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jiaoyi_code, "field 'dingdanDaizhifuJiaoyiCode'"), R.id.dingdan_daizhifu_jiaoyi_code, "field 'dingdanDaizhifuJiaoyiCode'", TextView.class);
    target.dingdanDaizhifuJiaoyiMoney = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jiaoyi_money, "field 'dingdanDaizhifuJiaoyiMoney'"), R.id.dingdan_daizhifu_jiaoyi_money, "field 'dingdanDaizhifuJiaoyiMoney'", TextView.class);
    // An unstored lookup still throws if this id is deleted from the layout or its class changes,
    // even though no field depends on it.
    finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jiaoyi_jie, "field 'dingdanDaizhifuJiaoyiJie'"), R.id.dingdan_daizhifu_jiaoyi_jie, "field 'dingdanDaizhifuJiaoyiJie'", TextView.class);
    finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_money_top, "field 'dingdanDaizhifuMoneyTop'"), R.id.dingdan_daizhifu_money_top, "field 'dingdanDaizhifuMoneyTop'", LinearLayout.class);
    target.dingdanDaizhifuJiaoyiYouhui = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jiaoyi_youhui, "field 'dingdanDaizhifuJiaoyiYouhui'"), R.id.dingdan_daizhifu_jiaoyi_youhui, "field 'dingdanDaizhifuJiaoyiYouhui'", TextView.class);
    // Five views from here to shenheing are cast to RTextView, and only cencel and tuikuan among
    // them are stored on the holder.
    target.dingdanDaizhifuPaikeCencel = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_paike_cencel, "field 'dingdanDaizhifuPaikeCencel'"), R.id.dingdan_daizhifu_paike_cencel, "field 'dingdanDaizhifuPaikeCencel'", RTextView.class);
    finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_paike_time, "field 'dingdanDaizhifuPaikeTime'"), R.id.dingdan_daizhifu_paike_time, "field 'dingdanDaizhifuPaikeTime'", RTextView.class);
    finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_pingjia, "field 'dingdanDaizhifuPingjia'"), R.id.dingdan_daizhifu_pingjia, "field 'dingdanDaizhifuPingjia'", RTextView.class);
    target.dingdanDaizhifuTuikuan = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_tuikuan, "field 'dingdanDaizhifuTuikuan'"), R.id.dingdan_daizhifu_tuikuan, "field 'dingdanDaizhifuTuikuan'", RTextView.class);
    finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_shenheing, "field 'dingdanDaizhifuShenheing'"), R.id.dingdan_daizhifu_shenheing, "field 'dingdanDaizhifuShenheing'", RTextView.class);
    // From here to the end nothing is assigned: zhifu and shengyu_time must be TextViews and
    // shengyu must be a RelativeLayout.
    finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_zhifu, "field 'dingdanDaizhifuZhifu'"), R.id.dingdan_daizhifu_zhifu, "field 'dingdanDaizhifuZhifu'", TextView.class);
    finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_shengyu_time, "field 'dingdanDaizhifuShengyuTime'"), R.id.dingdan_daizhifu_shengyu_time, "field 'dingdanDaizhifuShengyuTime'", TextView.class);
    finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_shengyu, "field 'dingdanDaizhifuShengyu'"), R.id.dingdan_daizhifu_shengyu, "field 'dingdanDaizhifuShengyu'", RelativeLayout.class);
  }

  /**
   * Holder fields keep their view references after this call, since it clears nothing.
   */
  @Override
  public void unbind() {
    // Nothing is held by this binding
  }
}
