/*
 * Binds one push-notice row to a MyNoticePushAdapter view holder. All five ids are checked in
 * order for presence and widget type. Only the time text, the ShapeImageView and the more-layout
 * are stored. The first lookup that fails throws and leaves the later fields unset.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyNoticePushAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;

public class NoticePushBinder<T extends MyNoticePushAdapter.ViewHolder> implements Unbinder {
    
    /**
     * target is filled in, and source is the view tree searched. The adapter must not read the
     * holder's fields before this returns.
     */
    public NoticePushBinder(T target, butterknife.internal.Finder finder, Object source) {
        
        View view;
        view = finder.findRequiredView(source, R.id.item_notice_push_time, "field 'itemNoticePushTime'");
        target.itemNoticePushTime = finder.castView(view, R.id.item_notice_push_time, "field 'itemNoticePushTime'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_notice_push_logo, "field 'itemNoticePushLogo'");
        // The logo must be an ImageView, but it is not kept, so the holder cannot change it.
        finder.castView(view, R.id.item_notice_push_logo, "field 'itemNoticePushLogo'", ImageView.class);
        
        view = finder.findRequiredView(source, R.id.item_notice_push_title, "field 'itemNoticePushTitle'");
        // The title text view is likewise checked and then dropped.
        finder.castView(view, R.id.item_notice_push_title, "field 'itemNoticePushTitle'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_notice_push_shapeimage, "field 'itemNoticePushShapeimage'");
        // This view is cast to the project's ShapeImageView, which is separate from the plain
        // ImageView logo checked above.
        target.itemNoticePushShapeimage = finder.castView(view, R.id.item_notice_push_shapeimage, "field 'itemNoticePushShapeimage'", ShapeImageView.class);
        
        view = finder.findRequiredView(source, R.id.item_notice_push_more, "field 'itemNoticePushMore'");
        target.itemNoticePushMore = finder.castView(view, R.id.item_notice_push_more, "field 'itemNoticePushMore'", LinearLayout.class);
    }
}
