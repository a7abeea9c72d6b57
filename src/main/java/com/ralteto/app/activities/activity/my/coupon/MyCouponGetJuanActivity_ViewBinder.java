/*
 * Binds MyCouponGetJuanActivity's views for ButterKnife by casting the target and returning a
 * CouponGetJuanBinder built from it, the finder and the source object.
 */
package com.ralteto.app.activities.activity.my.coupon;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.feedback.coupon.CouponGetJuanBinder;

public final class MyCouponGetJuanActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder paramFinder, Object paramTarget, Object paramObject) {
    MyCouponGetJuanActivity activity = (MyCouponGetJuanActivity) paramTarget;
    return new CouponGetJuanBinder<>(activity, paramFinder, paramObject);
  }
}
