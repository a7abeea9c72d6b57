/*
 * Binds a MyNoticeMessageGongGaoAdapter.ViewHolder to its item layout, but only the image is
 * stored on the holder. The title, content, time, num and dian views are looked up and cast only
 * so that binding fails early if the layout lacks them or uses another widget type for them.
 */
package app.activities.my.order;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyNoticeMessageGongGaoAdapter;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

import butterknife.internal.Finder;

public class NoticeGonggaoBinding<T extends MyNoticeMessageGongGaoAdapter.ViewHolder> implements Unbinder {
  public NoticeGonggaoBinding(T viewHolder, Finder finder, Object source) {
    // The image is stored first, so if a later check throws, the holder already has this field set
    // but is left only partly bound.
    viewHolder.itemNoticeGonggaoImage = finder.castView(finder.findRequiredView(source, R.id.item_notice_gonggao_image, "field 'itemNoticeGonggaoImage'"), R.id.item_notice_gonggao_image, "field 'itemNoticeGonggaoImage'", ImageView.class);
    // Looked up only to check that the views are present; the holder keeps no fields for them.
    TextView itemNoticeGonggaoTitle = finder.castView(finder.findRequiredView(source, R.id.item_notice_gonggao_title, "field 'itemNoticeGonggaoTitle'"), R.id.item_notice_gonggao_title, "field 'itemNoticeGonggaoTitle'", TextView.class);
    TextView itemNoticeGonggaoContent = finder.castView(finder.findRequiredView(source, R.id.item_notice_gonggao_content, "field 'itemNoticeGonggaoContent'"), R.id.item_notice_gonggao_content, "field 'itemNoticeGonggaoContent'", TextView.class);
    TextView itemNoticeGonggaoTime = finder.castView(finder.findRequiredView(source, R.id.item_notice_gonggao_time, "field 'itemNoticeGonggaoTime'"), R.id.item_notice_gonggao_time, "field 'itemNoticeGonggaoTime'", TextView.class);
    RTextView itemNoticeGonggaoNum = finder.castView(finder.findRequiredView(source, R.id.item_notice_gonggao_num, "field 'itemNoticeGonggaoNum'"), R.id.item_notice_gonggao_num, "field 'itemNoticeGonggaoNum'", RTextView.class);
    // dian must be an RView and num an RTextView in the layout; a plain View or TextView under
    // those ids makes castView throw.
    RView itemNoticeGonggaoDian = finder.castView(finder.findRequiredView(source, R.id.item_notice_gonggao_dian, "field 'itemNoticeGonggaoDian'"), R.id.item_notice_gonggao_dian, "field 'itemNoticeGonggaoDian'", RView.class);
  }
}
