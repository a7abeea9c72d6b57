/*
 * Binds a JGInforAroundAdapter row by finding an ImageView and a TextView by id in the source and
 * storing them in the holder. JGInforJiChuViewBinder uses the same two ids and field names, so
 * renaming either id affects both.
 */
package adapter.bindings.jigou;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.jigou.JGInforAroundAdapter;

public class JGInforAroundViewBinder<T extends JGInforAroundAdapter.ViewHolder> implements Unbinder {

    // Looks up each required view in the source and assigns it to the holder
    public JGInforAroundViewBinder(T holder, butterknife.internal.Finder finder, Object source) {
        // Views are bound in order, so if this lookup or cast throws, the text field below stays
        // unassigned.
        holder.itemJigouInforSheshiServiceImage = finder.castView(finder.findRequiredView(source, R.id.item_jigou_infor_sheshi_service_image, "field 'itemJigouInforSheshiServiceImage'"), R.id.item_jigou_infor_sheshi_service_image, "field 'itemJigouInforSheshiServiceImage'", ImageView.class);
        holder.itemJigouInforSheshiServiceText = finder.castView(finder.findRequiredView(source, R.id.item_jigou_infor_sheshi_service_text, "field 'itemJigouInforSheshiServiceText'"), R.id.item_jigou_infor_sheshi_service_text, "field 'itemJigouInforSheshiServiceText'", TextView.class);
    }
}
