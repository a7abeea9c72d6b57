/*
 * Binds MyCouponShareActivity's views for ButterKnife by casting the target and returning a
 * CouponShareBinder built from it, the finder and the source object.
 */
package com.ralteto.app.activities.activity.my.coupon;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.feedback.coupon.CouponShareBinder;

public final class MyCouponShareActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder paramFinder, Object paramTarget, Object paramObject) {
    MyCouponShareActivity activity = (MyCouponShareActivity) paramTarget;
    return new CouponShareBinder<>(activity, paramFinder, paramObject);
  }
}
