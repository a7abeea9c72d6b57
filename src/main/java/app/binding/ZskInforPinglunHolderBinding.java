/*
 * Binds one required TextView, id item_zsk_infor_pinglun_huifu, onto a
 * ZSKInforPingLunAdapter.ViewHolder field through Butterknife's Finder; construction throws if the
 * id is absent or is not a TextView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.ZSKInforPingLunAdapter;

import butterknife.internal.Finder;

public class ZskInforPinglunHolderBinding<T extends ZSKInforPingLunAdapter.ViewHolder> implements Unbinder {

  public ZskInforPinglunHolderBinding(final T target, Finder finder, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_zsk_infor_pinglun_huifu, "field 'itemZskInforPinglunHuifu'");
    target.itemZskInforPinglunHuifu = finder.castView(view, R.id.item_zsk_infor_pinglun_huifu, "field 'itemZskInforPinglunHuifu'", TextView.class);
  }

  /**
   * The holder's field is not cleared here and keeps its view after unbind.
   */
  @Override
  public void unbind() {
    // No reference to the target is kept, so there is nothing to release
  }
}
