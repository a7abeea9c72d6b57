/*
 * Butter Knife binder for a KeChengInforTanCanAdapter holder. The constructor finds one required
 * TextView by id in source and stores it on the target. unbind clears that field and then the
 * target, so a second unbind throws IllegalStateException.
 */
package app.binding;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.KeChengInforTanCanAdapter;

public class CourseComboBinder<T extends KeChengInforTanCanAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public CourseComboBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.itemKechengInforTaocanText = finder.castView(finder.findRequiredView(source, R.id.item_kecheng_infor_taocan_text, "field 'itemKechengInforTaocanText'"), R.id.item_kecheng_infor_taocan_text, "field 'itemKechengInforTaocanText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemKechengInforTaocanText = null;

        this.target = null;
    }
}
