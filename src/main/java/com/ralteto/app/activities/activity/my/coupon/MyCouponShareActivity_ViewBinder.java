package com.ralteto.app.activities.activity.my.coupon;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.c_2;

import app.feedback.coupon.CouponShareBinder;

/**
 * Binding for MyCouponShareActivity goes to CouponShareBinder; any other target type fails the
 * cast.
 */
public final class MyCouponShareActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(b_2 paramFinder, Object paramTarget, Object paramObject) {
    MyCouponShareActivity activity = (MyCouponShareActivity) paramTarget;
    return new CouponShareBinder<>(activity, paramFinder, paramObject);
  }
}
