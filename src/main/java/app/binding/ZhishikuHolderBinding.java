/*
 * Binds four ids from an item layout onto a ZhiShiKuAdapter.ViewHolder through Butterknife's
 * Finder: zhishikuTitle, zhishikuLook and zhishikuImage become fields, and zhishiku_tok is only
 * checked. Each id must exist in source and have the requested type, or the constructor throws and
 * the holder is left partly bound.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.ZhiShiKuAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;

import butterknife.internal.Finder;

public class ZhishikuHolderBinding<T extends ZhiShiKuAdapter.ViewHolder> implements Unbinder {

  public ZhishikuHolderBinding(final T target, Finder finder, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhishiku_title, "field 'zhishikuTitle'");
    target.zhishikuTitle = finder.castView(view, R.id.zhishiku_title, "field 'zhishikuTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.zhishiku_look, "field 'zhishikuLook'");
    target.zhishikuLook = finder.castView(view, R.id.zhishiku_look, "field 'zhishikuLook'", TextView.class);
    view = finder.findRequiredView(source, R.id.zhishiku_tok, "field 'zhishikuTok'");
    // The view is looked up and checked, but not kept on the holder
    finder.castView(view, R.id.zhishiku_tok, "field 'zhishikuTok'", TextView.class);
    // The zhishikuImage field must be able to hold a ShapeImageView.
    view = finder.findRequiredView(source, R.id.zhishiku_image, "field 'zhishikuImage'");
    target.zhishikuImage = finder.castView(view, R.id.zhishiku_image, "field 'zhishikuImage'", ShapeImageView.class);
  }

  /**
   * The holder's fields are not cleared here, so they keep their views after unbind.
   */
  @Override
  public void unbind() {
    // No reference to the target is kept, so there is nothing to release
  }
}
