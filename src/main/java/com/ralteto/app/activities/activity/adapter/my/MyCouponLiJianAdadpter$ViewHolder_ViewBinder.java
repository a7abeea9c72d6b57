/*
 * Supplies the ButterKnife ViewBinder for MyCouponLiJianAdadpter's row holder by building a
 * CouponLiJianBinding from the holder, finder and source and returning it as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.CouponLiJianBinding;

public final class MyCouponLiJianAdadpter$ViewHolder_ViewBinder implements ViewBinder<MyCouponLiJianAdadpter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final MyCouponLiJianAdadpter.ViewHolder target, Object source) {
    return new CouponLiJianBinding<>(target, finder, source);
  }
}
