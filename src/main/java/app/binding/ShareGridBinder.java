/*
 * Binds one share-grid cell to ShareGridAdapter's holder. The constructor looks up the required
 * image at itme_share_image and the text at imte_share_title in source and stores them in fields
 * spelled the same way. unbind clears both fields and then the target, so a second unbind throws
 * IllegalStateException.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.ShareGridAdapter;

public class ShareGridBinder<T extends ShareGridAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ShareGridBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.itmeShareImage = finder.castView(finder.findRequiredView(source, R.id.itme_share_image, "field 'itmeShareImage'"), R.id.itme_share_image, "field 'itmeShareImage'", ImageView.class);
        target.imteShareTitle = finder.castView(finder.findRequiredView(source, R.id.imte_share_title, "field 'imteShareTitle'"), R.id.imte_share_title, "field 'imteShareTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itmeShareImage = null;
        target.imteShareTitle = null;

        this.target = null;
    }
}
