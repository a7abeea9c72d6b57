package com.ralteto.app.activities.activity.my.coupon;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.feedback.coupon.CouponBinder;

/**
 * Binding for MyCouponActivity goes to CouponBinder; any other target type fails the cast.
 */
public final class MyCouponActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(Finder paramFinder, Object paramTarget, Object paramObject) {
    MyCouponActivity activity = (MyCouponActivity) paramTarget;
    return new CouponBinder<>(activity, paramFinder, paramObject);
  }
}
