/*
 * Supplies the ButterKnife ViewBinder for MyCouponEverDayAdapter's row holder, passing the holder,
 * finder and source to CouponEveryDayBinding and returning that object as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.CouponEveryDayBinding;

public final class MyCouponEverDayAdapter$ViewHolder_ViewBinder implements ViewBinder<MyCouponEverDayAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final MyCouponEverDayAdapter.ViewHolder target, Object source) {
    return new CouponEveryDayBinding<>(target, finder, source);
  }
}
