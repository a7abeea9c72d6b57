/*
 * Binds the image and text views of one service row to JGInforServiceAdapter's holder. The
 * constructor finds both required views by id in source, casts them to ImageView and TextView, and
 * stores them on the target. unbind nulls the same two fields and then the target, so it can
 * succeed only once, and a repeat call throws IllegalStateException.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.JGInforServiceAdapter;

public class ServiceItemBinder<T extends JGInforServiceAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ServiceItemBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.itemJigouInforSheshiServiceImage = finder.castView(finder.findRequiredView(source, R.id.item_jigou_infor_sheshi_service_image, "field 'itemJigouInforSheshiServiceImage'"), R.id.item_jigou_infor_sheshi_service_image, "field 'itemJigouInforSheshiServiceImage'", ImageView.class);
        target.itemJigouInforSheshiServiceText = finder.castView(finder.findRequiredView(source, R.id.item_jigou_infor_sheshi_service_text, "field 'itemJigouInforSheshiServiceText'"), R.id.item_jigou_infor_sheshi_service_text, "field 'itemJigouInforSheshiServiceText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemJigouInforSheshiServiceImage = null;
        target.itemJigouInforSheshiServiceText = null;

        this.target = null;
    }
}
