/*
 * Binds MyCouponActivity's views for ButterKnife by casting the target and returning a
 * CouponBinder built from it, the finder and the source object.
 */
package com.ralteto.app.activities.activity.my.coupon;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.feedback.coupon.CouponBinder;

public final class MyCouponActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder paramFinder, Object paramTarget, Object paramObject) {
    MyCouponActivity activity = (MyCouponActivity) paramTarget;
    return new CouponBinder<>(activity, paramFinder, paramObject);
  }
}
