package com.ralteto.app.activities.activity.my.coupon;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.feedback.coupon.CouponShareBinder;

/**
 * Binding for MyCouponShareActivity goes to CouponShareBinder; any other target type fails the
 * cast.
 */
public final class MyCouponShareActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(Finder paramFinder, Object paramTarget, Object paramObject) {
    MyCouponShareActivity activity = (MyCouponShareActivity) paramTarget;
    return new CouponShareBinder<>(activity, paramFinder, paramObject);
  }
}
