/*
 * Casts the target to MyCouponWuXiaoAdapter.ViewHolder and hands it, with the finder and source,
 * to a new CouponWuXiaoBinder, returned to ButterKnife as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.CouponWuXiaoBinder;

public final class MyCouponWuXiaoAdapter$ViewHolder_ViewBinder
  implements ViewBinder
{
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    MyCouponWuXiaoAdapter.ViewHolder holder = (MyCouponWuXiaoAdapter.ViewHolder) target;
    return new CouponWuXiaoBinder<>(holder, finder, source);
  }
}
