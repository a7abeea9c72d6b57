/*
 * Casts the target to MyCouponShareAdapter.ViewHolder and hands it, with the finder and source, to
 * a new CouponShareBinder, returned to ButterKnife as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.CouponShareBinder;

public final class MyCouponShareAdapter$ViewHolder_ViewBinder
  implements ViewBinder
{
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    MyCouponShareAdapter.ViewHolder holder = (MyCouponShareAdapter.ViewHolder) target;
    return new CouponShareBinder<>(holder, finder, source);
  }
}
