/*
 * Casts the bind target to Fragment_Coupon_EverDay and returns a CouponEverdayViewBinder built
 * from it, the finder and the source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment.coupon;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import e.m.a.a.g.w.coupon.CouponEverdayViewBinder;

public final class Fragment_Coupon_EverDay_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return new CouponEverdayViewBinder<>((Fragment_Coupon_EverDay) target, finder, source);
  }
}
