/*
 * Binds one announcement row to a MyNoticeTongZhiAdapter view holder. Six ids are checked in order
 * for presence and type. Only the image, the count badge and the dot view are stored. The title,
 * content and time texts are required but stay unreachable from the holder. A failed lookup throws
 * immediately, leaving the fields after it unset.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyNoticeTongZhiAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public class NoticeTongZhiBinder<T extends MyNoticeTongZhiAdapter.ViewHolder> implements Unbinder {
    
    /**
     * Must complete before the adapter uses the holder. target is the holder, and source is where
     * the finder looks.
     */
    public NoticeTongZhiBinder(T target, butterknife.internal.Finder finder, Object source) {
        
        // Each lookup reuses this local. The quoted name appears only in an exception message.
        View view;
        view = finder.findRequiredView(source, R.id.item_notice_gonggao_image, "field 'itemNoticeGonggaoImage'");
        target.itemNoticeGonggaoImage = finder.castView(view, R.id.item_notice_gonggao_image, "field 'itemNoticeGonggaoImage'", ShapeImageView.class);
        
        view = finder.findRequiredView(source, R.id.item_notice_gonggao_title, "field 'itemNoticeGonggaoTitle'");
        // The three text views from here on are validated but not assigned to the holder.
        finder.castView(view, R.id.item_notice_gonggao_title, "field 'itemNoticeGonggaoTitle'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_notice_gonggao_content, "field 'itemNoticeGonggaoContent'");
        finder.castView(view, R.id.item_notice_gonggao_content, "field 'itemNoticeGonggaoContent'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_notice_gonggao_time, "field 'itemNoticeGonggaoTime'");
        finder.castView(view, R.id.item_notice_gonggao_time, "field 'itemNoticeGonggaoTime'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_notice_gonggao_num, "field 'itemNoticeGonggaoNum'");
        // The number badge is an RTextView, so a plain TextView under this id fails the cast.
        target.itemNoticeGonggaoNum = finder.castView(view, R.id.item_notice_gonggao_num, "field 'itemNoticeGonggaoNum'", RTextView.class);
        
        view = finder.findRequiredView(source, R.id.item_notice_gonggao_dian, "field 'itemNoticeGonggaoDian'");
        // The dot is bound as the library's RView rather than a text widget.
        target.itemNoticeGonggaoDian = finder.castView(view, R.id.item_notice_gonggao_dian, "field 'itemNoticeGonggaoDian'", RView.class);
    }
}
