/*
 * Fills a ZhiShiKuInforAdapter ViewHolder with ten views of one row, each found under source by id
 * and cast to its declared class. The ten are one ShapeImageView, one ImageView, four TextViews,
 * three LinearLayouts and one MyListView. A missing or mistyped view stops the constructor with an
 * error that names the quoted field.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.ZhiShiKuInforAdapter;
import com.ralteto.app.activities.tools.MyListView;
import com.ralteto.app.activities.tools.ShapeImageView;

public class ZhiShiKuInforBinder<T extends ZhiShiKuInforAdapter.ViewHolder> implements Unbinder {
  /**
   * Every lookup is required and, unlike in HomeKeChengBinder, every result is kept on the holder,
   * so no target field bound here is left unset when this returns normally.
   */
  public ZhiShiKuInforBinder(T target, Finder finder, Object source) {
    target.itemZskInforPinglunHeader = finder.castView(finder.findRequiredView(source, R.id.item_zsk_infor_pinglun_header, "field 'itemZskInforPinglunHeader'"), R.id.item_zsk_infor_pinglun_header, "field 'itemZskInforPinglunHeader'", ShapeImageView.class);
    target.itemZskInforPinglunNick = finder.castView(finder.findRequiredView(source, R.id.item_zsk_infor_pinglun_nick, "field 'itemZskInforPinglunNick'"), R.id.item_zsk_infor_pinglun_nick, "field 'itemZskInforPinglunNick'", TextView.class);
    target.itemZskInforPinglunTime = finder.castView(finder.findRequiredView(source, R.id.item_zsk_infor_pinglun_time, "field 'itemZskInforPinglunTime'"), R.id.item_zsk_infor_pinglun_time, "field 'itemZskInforPinglunTime'", TextView.class);
    target.itemZskInforPinglunZanImage = finder.castView(finder.findRequiredView(source, R.id.item_zsk_infor_pinglun_zan_image, "field 'itemZskInforPinglunZanImage'"), R.id.item_zsk_infor_pinglun_zan_image, "field 'itemZskInforPinglunZanImage'", ImageView.class);
    target.itemZskInforPinglunZanNum = finder.castView(finder.findRequiredView(source, R.id.item_zsk_infor_pinglun_zan_num, "field 'itemZskInforPinglunZanNum'"), R.id.item_zsk_infor_pinglun_zan_num, "field 'itemZskInforPinglunZanNum'", TextView.class);
    // Bound as a LinearLayout, separate from the zan ImageView and zan count TextView bound just
    // above.
    target.itemZskInforPinglunZan = finder.castView(finder.findRequiredView(source, R.id.item_zsk_infor_pinglun_zan, "field 'itemZskInforPinglunZan'"), R.id.item_zsk_infor_pinglun_zan, "field 'itemZskInforPinglunZan'", LinearLayout.class);
    target.itemZskInforPinglunHuifu = finder.castView(finder.findRequiredView(source, R.id.item_zsk_infor_pinglun_huifu, "field 'itemZskInforPinglunHuifu'"), R.id.item_zsk_infor_pinglun_huifu, "field 'itemZskInforPinglunHuifu'", LinearLayout.class);
    target.itemZskInforPinglunContent = finder.castView(finder.findRequiredView(source, R.id.item_zsk_infor_pinglun_content, "field 'itemZskInforPinglunContent'"), R.id.item_zsk_infor_pinglun_content, "field 'itemZskInforPinglunContent'", TextView.class);
    // Cast to the app's own MyListView, so a stock ListView under this id would fail the cast.
    target.itemZskInforPinglunMylist = finder.castView(finder.findRequiredView(source, R.id.item_zsk_infor_pinglun_mylist, "field 'itemZskInforPinglunMylist'"), R.id.item_zsk_infor_pinglun_mylist, "field 'itemZskInforPinglunMylist'", MyListView.class);
    // The resource id ends in an underscore but the field name does not. The quoted string names
    // the field, so errors report itemZskInforPinglun.
    target.itemZskInforPinglun = finder.castView(finder.findRequiredView(source, R.id.item_zsk_infor_pinglun_, "field 'itemZskInforPinglun'"), R.id.item_zsk_infor_pinglun_, "field 'itemZskInforPinglun'", LinearLayout.class);
  }
}
