/*
 * Binds four views of a row to a MySaveZhiShiKuAdater view holder through Butter Knife's Finder,
 * all within the constructor. Each ID is fetched with findRequiredView and cast to TextView or
 * ImageView, and a missing or mistyped view throws at that point.
 */
package app.binder.search;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.save.MySaveZhiShiKuAdater;

import butterknife.internal.Finder;

public class SearchZhishikuHolderBinder<T extends MySaveZhiShiKuAdater.ViewHolder> implements Unbinder {
  public SearchZhishikuHolderBinder(final T target, Finder finder, Object source) {
    target.zhishikuTitle = finder.castView(finder.findRequiredView(source, R.id.zhishiku_title, "field 'zhishikuTitle'"), R.id.zhishiku_title, "field 'zhishikuTitle'", TextView.class);
    target.zhishikuLook = finder.castView(finder.findRequiredView(source, R.id.zhishiku_look, "field 'zhishikuLook'"), R.id.zhishiku_look, "field 'zhishikuLook'", TextView.class);
    // Looked up only so that a missing view fails the binding.
    TextView zhishikuTok = finder.castView(finder.findRequiredView(source, R.id.zhishiku_tok, "field 'zhishikuTok'"), R.id.zhishiku_tok, "field 'zhishikuTok'", TextView.class);
    // The field is a plain ImageView, so any ImageView subclass declared in the layout also passes
    // the cast.
    target.zhishikuImage = finder.castView(finder.findRequiredView(source, R.id.zhishiku_image, "field 'zhishikuImage'"), R.id.zhishiku_image, "field 'zhishikuImage'", ImageView.class);
  }

}
