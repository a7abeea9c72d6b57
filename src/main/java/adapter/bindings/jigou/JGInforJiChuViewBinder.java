/*
 * Binds a JGInforJiChuAdapter row with the same two ids as the Around binder: an ImageView and a
 * TextView are found in the source and written into the holder's fields.
 */
package adapter.bindings.jigou;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.jigou.JGInforJiChuAdapter;

public class JGInforJiChuViewBinder<T extends JGInforJiChuAdapter.ViewHolder> implements Unbinder {

    // Looks up each required view in the source and assigns it to the holder
    public JGInforJiChuViewBinder(T holder, butterknife.internal.Finder finder, Object source) {
        // castView takes the expected class and a description, so a view of the wrong type fails
        // with a message naming this field. The field's declared type must accept an ImageView.
        holder.itemJigouInforSheshiServiceImage = finder.castView(finder.findRequiredView(source, R.id.item_jigou_infor_sheshi_service_image, "field 'itemJigouInforSheshiServiceImage'"), R.id.item_jigou_infor_sheshi_service_image, "field 'itemJigouInforSheshiServiceImage'", ImageView.class);
        holder.itemJigouInforSheshiServiceText = finder.castView(finder.findRequiredView(source, R.id.item_jigou_infor_sheshi_service_text, "field 'itemJigouInforSheshiServiceText'"), R.id.item_jigou_infor_sheshi_service_text, "field 'itemJigouInforSheshiServiceText'", TextView.class);
    }
}
