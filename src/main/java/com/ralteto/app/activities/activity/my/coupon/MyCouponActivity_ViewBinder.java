package com.ralteto.app.activities.activity.my.coupon;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.c_2;

import app.feedback.coupon.CouponBinder;

/**
 * Binding for MyCouponActivity goes to CouponBinder; any other target type fails the cast.
 */
public final class MyCouponActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(b_2 paramFinder, Object paramTarget, Object paramObject) {
    MyCouponActivity activity = (MyCouponActivity) paramTarget;
    return new CouponBinder<>(activity, paramFinder, paramObject);
  }
}
