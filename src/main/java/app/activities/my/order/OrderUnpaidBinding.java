/*
 * Populates a MyDingDanYiZhiFuAdapter.ViewHolder from one order item layout by doing a required
 * lookup and a typed cast for each dingdan_daizhifu id. Most results go into holder fields that
 * the adapter can later fill. Seven are bound only to locals, so they must exist with the right
 * type but cannot be reached through the holder. The lookups are independent of one another, and
 * the first missing or mistyped view throws and ends binding. Field names and ids must stay in
 * step with both the holder and the layout.
 */
package app.activities.my.order;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyDingDanYiZhiFuAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import butterknife.internal.Finder;

/**
 * Bounding T by the holder type lets one constructor serve the holder and any subclass of it,
 * writing the inherited fields directly.
 */
public class OrderUnpaidBinding<T extends MyDingDanYiZhiFuAdapter.ViewHolder> implements Unbinder {
  /**
   * The third argument of each call is text used only in the exception message, and it names a
   * field even when the value is kept in a local.
   */
  public OrderUnpaidBinding(T viewHolder, Finder finder, Object source) {
    // The logo is cast to RImageView, not the ShapeImageView used for dingdan_daizhifu_image, so
    // these two image ids need different widget classes in the layout.
    viewHolder.dingdanDaizhifuJigouLogo = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jigou_logo, "field 'dingdanDaizhifuJigouLogo'"), R.id.dingdan_daizhifu_jigou_logo, "field 'dingdanDaizhifuJigouLogo'", RImageView.class);
    viewHolder.dingdanDaizhifuJigouName = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jigou_name, "field 'dingdanDaizhifuJigouName'"), R.id.dingdan_daizhifu_jigou_name, "field 'dingdanDaizhifuJigouName'", TextView.class);
    // Looked up only to check that the view is present; the holder keeps no field for it.
    TextView dingdanDaizhifuJigouJuli = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jigou_juli, "field 'dingdanDaizhifuJigouJuli'"), R.id.dingdan_daizhifu_jigou_juli, "field 'dingdanDaizhifuJigouJuli'", TextView.class);
    // The jigou container is bound after the logo and name lookups. This order has no effect on
    // the result, because each id is searched in source directly rather than inside a parent.
    viewHolder.dingdanDaizhifuJigou = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jigou, "field 'dingdanDaizhifuJigou'"), R.id.dingdan_daizhifu_jigou, "field 'dingdanDaizhifuJigou'", RelativeLayout.class);
    viewHolder.dingdanDaizhifuImage = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_image, "field 'dingdanDaizhifuImage'"), R.id.dingdan_daizhifu_image, "field 'dingdanDaizhifuImage'", ShapeImageView.class);
    viewHolder.dingdanDaizhifuTitle = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_title, "field 'dingdanDaizhifuTitle'"), R.id.dingdan_daizhifu_title, "field 'dingdanDaizhifuTitle'", TextView.class);
    viewHolder.dingdanDaizhifuStudent = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_student, "field 'dingdanDaizhifuStudent'"), R.id.dingdan_daizhifu_student, "field 'dingdanDaizhifuStudent'", TextView.class);
    viewHolder.dingdanDaizhifuKcType = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_type, "field 'dingdanDaizhifuKcType'"), R.id.dingdan_daizhifu_kc_type, "field 'dingdanDaizhifuKcType'", TextView.class);
    // kc_open is a plain ImageView while kc is a RelativeLayout, and the holder keeps both.
    viewHolder.dingdanDaizhifuKcOpen = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_open, "field 'dingdanDaizhifuKcOpen'"), R.id.dingdan_daizhifu_kc_open, "field 'dingdanDaizhifuKcOpen'", ImageView.class);
    viewHolder.dingdanDaizhifuKc = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc, "field 'dingdanDaizhifuKc'"), R.id.dingdan_daizhifu_kc, "field 'dingdanDaizhifuKc'", RelativeLayout.class);
    viewHolder.dingdanDaizhifuKcInforDate = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor_date, "field 'dingdanDaizhifuKcInforDate'"), R.id.dingdan_daizhifu_kc_infor_date, "field 'dingdanDaizhifuKcInforDate'", TextView.class);
    viewHolder.dingdanDaizhifuKcInforTimelong = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor_timelong, "field 'dingdanDaizhifuKcInforTimelong'"), R.id.dingdan_daizhifu_kc_infor_timelong, "field 'dingdanDaizhifuKcInforTimelong'", TextView.class);
    viewHolder.dingdanDaizhifuKcInforType = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor_type, "field 'dingdanDaizhifuKcInforType'"), R.id.dingdan_daizhifu_kc_infor_type, "field 'dingdanDaizhifuKcInforType'", TextView.class);
    viewHolder.dingdanDaizhifuKcInforJie = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor_jie, "field 'dingdanDaizhifuKcInforJie'"), R.id.dingdan_daizhifu_kc_infor_jie, "field 'dingdanDaizhifuKcInforJie'", TextView.class);
    viewHolder.dingdanDaizhifuKcInforBeizhulist = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor_beizhulist, "field 'dingdanDaizhifuKcInforBeizhulist'"), R.id.dingdan_daizhifu_kc_infor_beizhulist, "field 'dingdanDaizhifuKcInforBeizhulist'", TextView.class);
    // kc_infor is cast to RLinearLayout, so a plain LinearLayout under this id would fail the
    // cast.
    viewHolder.dingdanDaizhifuKcInfor = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_kc_infor, "field 'dingdanDaizhifuKcInfor'"), R.id.dingdan_daizhifu_kc_infor, "field 'dingdanDaizhifuKcInfor'", RLinearLayout.class);
    viewHolder.dingdanDaizhifuJiaoyiTime = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jiaoyi_time, "field 'dingdanDaizhifuJiaoyiTime'"), R.id.dingdan_daizhifu_jiaoyi_time, "field 'dingdanDaizhifuJiaoyiTime'", TextView.class);
    viewHolder.dingdanDaizhifuJiaoyiCode = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jiaoyi_code, "field 'dingdanDaizhifuJiaoyiCode'"), R.id.dingdan_daizhifu_jiaoyi_code, "field 'dingdanDaizhifuJiaoyiCode'", TextView.class);
    viewHolder.dingdanDaizhifuJiaoyiMoney = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jiaoyi_money, "field 'dingdanDaizhifuJiaoyiMoney'"), R.id.dingdan_daizhifu_jiaoyi_money, "field 'dingdanDaizhifuJiaoyiMoney'", TextView.class);
    // jiaoyi_jie and money_top are checked but discarded, while the jiaoyi time, code, money and
    // youhui texts around them are kept on the holder.
    TextView dingdanDaizhifuJiaoyiJie = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jiaoyi_jie, "field 'dingdanDaizhifuJiaoyiJie'"), R.id.dingdan_daizhifu_jiaoyi_jie, "field 'dingdanDaizhifuJiaoyiJie'", TextView.class);
    LinearLayout dingdanDaizhifuMoneyTop = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_money_top, "field 'dingdanDaizhifuMoneyTop'"), R.id.dingdan_daizhifu_money_top, "field 'dingdanDaizhifuMoneyTop'", LinearLayout.class);
    viewHolder.dingdanDaizhifuJiaoyiYouhui = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_jiaoyi_youhui, "field 'dingdanDaizhifuJiaoyiYouhui'"), R.id.dingdan_daizhifu_jiaoyi_youhui, "field 'dingdanDaizhifuJiaoyiYouhui'", TextView.class);
    // Of the RTextViews from paike_cencel to shenheing, paike_cencel is the only one not stored;
    // the other four are holder fields.
    RTextView dingdanDaizhifuPaikeCencel = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_paike_cencel, "field 'dingdanDaizhifuPaikeCencel'"), R.id.dingdan_daizhifu_paike_cencel, "field 'dingdanDaizhifuPaikeCencel'", RTextView.class);
    // paike_time, pingjia, tuikuan and shenheing are assigned one after another; their order only
    // changes which failure is reported first.
    viewHolder.dingdanDaizhifuPaikeTime = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_paike_time, "field 'dingdanDaizhifuPaikeTime'"), R.id.dingdan_daizhifu_paike_time, "field 'dingdanDaizhifuPaikeTime'", RTextView.class);
    viewHolder.dingdanDaizhifuPingjia = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_pingjia, "field 'dingdanDaizhifuPingjia'"), R.id.dingdan_daizhifu_pingjia, "field 'dingdanDaizhifuPingjia'", RTextView.class);
    viewHolder.dingdanDaizhifuTuikuan = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_tuikuan, "field 'dingdanDaizhifuTuikuan'"), R.id.dingdan_daizhifu_tuikuan, "field 'dingdanDaizhifuTuikuan'", RTextView.class);
    viewHolder.dingdanDaizhifuShenheing = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_shenheing, "field 'dingdanDaizhifuShenheing'"), R.id.dingdan_daizhifu_shenheing, "field 'dingdanDaizhifuShenheing'", RTextView.class);
    // The last three lookups all go to locals. If any of them throws, every holder field has
    // already been assigned, yet the exception still stops the binding from being created.
    TextView dingdanDaizhifuZhifu = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_zhifu, "field 'dingdanDaizhifuZhifu'"), R.id.dingdan_daizhifu_zhifu, "field 'dingdanDaizhifuZhifu'", TextView.class);
    TextView dingdanDaizhifuShengyuTime = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_shengyu_time, "field 'dingdanDaizhifuShengyuTime'"), R.id.dingdan_daizhifu_shengyu_time, "field 'dingdanDaizhifuShengyuTime'", TextView.class);
    // For example, if the layout lacks dingdan_daizhifu_shengyu, the first twenty-nine lookups
    // succeed and findRequiredView throws here before castView is reached.
    RelativeLayout dingdanDaizhifuShengyu = finder.castView(finder.findRequiredView(source, R.id.dingdan_daizhifu_shengyu, "field 'dingdanDaizhifuShengyu'"), R.id.dingdan_daizhifu_shengyu, "field 'dingdanDaizhifuShengyu'", RelativeLayout.class);
  }
}
