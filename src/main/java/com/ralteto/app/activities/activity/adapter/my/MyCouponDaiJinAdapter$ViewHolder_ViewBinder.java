/*
 * Lets ButterKnife bind MyCouponDaiJinAdapter.ViewHolder: bind casts the target and returns the
 * Unbinder that CouponViewHolderBinder builds from the holder, finder and source.
 */
package com.ralteto.app.activities.activity.adapter.my;

import app.activities.my.order.CouponViewHolderBinder;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCouponDaiJinAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    MyCouponDaiJinAdapter.ViewHolder holder = (MyCouponDaiJinAdapter.ViewHolder) target;
    return new CouponViewHolderBinder<>(holder, finder, source);
  }
}
