/*
 * Casts the target to MyCouponManJianAdapter.ViewHolder and hands it, with the finder and source,
 * to a new CouponManJianBinder, which ButterKnife gets back as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.CouponManJianBinder;

public final class MyCouponManJianAdapter$ViewHolder_ViewBinder
  implements ViewBinder
{
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    MyCouponManJianAdapter.ViewHolder holder = (MyCouponManJianAdapter.ViewHolder) target;
    return new CouponManJianBinder<>(holder, finder, source);
  }
}
