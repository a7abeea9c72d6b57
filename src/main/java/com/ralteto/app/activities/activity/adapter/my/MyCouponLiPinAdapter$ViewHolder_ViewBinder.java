/*
 * Supplies the ButterKnife ViewBinder for MyCouponLiPinAdapter's row holder by constructing a
 * CouponLiPinBinder from the holder, finder and source and returning it as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.CouponLiPinBinder;

public final class MyCouponLiPinAdapter$ViewHolder_ViewBinder implements ViewBinder<MyCouponLiPinAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final MyCouponLiPinAdapter.ViewHolder target, Object source) {
    return new CouponLiPinBinder<>(target, finder, source);
  }
}
