/*
 * Connects the six views of a MyKeFuCenterItemAdapter item to its ViewHolder. Each id is found in
 * source by the Finder, cast to the declared type and assigned to the matching holder field, and
 * no view is kept only for checking. A missing id or a wrong widget type raises an exception and
 * leaves the later fields unassigned.
 */
package app.activities.my.order;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyKeFuCenterItemAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RTextView;

import butterknife.internal.Finder;

public class KefuCenterChatBinding<T extends MyKeFuCenterItemAdapter.ViewHolder> implements Unbinder {
  public KefuCenterChatBinding(T viewHolder, Finder finder, Object source) {
    // Both image views use the project's ShapeImageView and both texts use RTextView, so the
    // layout must use exactly those classes, or subclasses of them, for these ids.
    viewHolder.itemKefuCenterDuihuaLogo = finder.castView(finder.findRequiredView(source, R.id.item_kefu_center_duihua_logo, "field 'itemKefuCenterDuihuaLogo'"), R.id.item_kefu_center_duihua_logo, "field 'itemKefuCenterDuihuaLogo'", ShapeImageView.class);
    viewHolder.itemKefuCenterDuihuaLogoText = finder.castView(finder.findRequiredView(source, R.id.item_kefu_center_duihua_logo_text, "field 'itemKefuCenterDuihuaLogoText'"), R.id.item_kefu_center_duihua_logo_text, "field 'itemKefuCenterDuihuaLogoText'", RTextView.class);
    viewHolder.itemKefuCenterDuihuaKefu = finder.castView(finder.findRequiredView(source, R.id.item_kefu_center_duihua_kefu, "field 'itemKefuCenterDuihuaKefu'"), R.id.item_kefu_center_duihua_kefu, "field 'itemKefuCenterDuihuaKefu'", LinearLayout.class);
    viewHolder.itemKefuCenterDuihuaUserText = finder.castView(finder.findRequiredView(source, R.id.item_kefu_center_duihua_user_text, "field 'itemKefuCenterDuihuaUserText'"), R.id.item_kefu_center_duihua_user_text, "field 'itemKefuCenterDuihuaUserText'", RTextView.class);
    viewHolder.itemKefuCenterDuihuaUserheder = finder.castView(finder.findRequiredView(source, R.id.item_kefu_center_duihua_userheder, "field 'itemKefuCenterDuihuaUserheder'"), R.id.item_kefu_center_duihua_userheder, "field 'itemKefuCenterDuihuaUserheder'", ShapeImageView.class);
    // The duihua_use container is cast to RelativeLayout while duihua_kefu is cast to
    // LinearLayout. Changing either parent widget in the layout therefore means changing its cast
    // here too.
    viewHolder.itemKefuCenterDuihuaUse = finder.castView(finder.findRequiredView(source, R.id.item_kefu_center_duihua_use, "field 'itemKefuCenterDuihuaUse'"), R.id.item_kefu_center_duihua_use, "field 'itemKefuCenterDuihuaUse'", RelativeLayout.class);
  }
}
