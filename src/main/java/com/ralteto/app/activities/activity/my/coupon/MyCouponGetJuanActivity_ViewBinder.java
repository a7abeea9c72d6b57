package com.ralteto.app.activities.activity.my.coupon;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.c_2;

import app.feedback.coupon.CouponGetJuanBinder;

/**
 * Binding for MyCouponGetJuanActivity goes to CouponGetJuanBinder; any other target type fails the
 * cast.
 */
public final class MyCouponGetJuanActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(b_2 paramFinder, Object paramTarget, Object paramObject) {
    MyCouponGetJuanActivity activity = (MyCouponGetJuanActivity) paramTarget;
    return new CouponGetJuanBinder<>(activity, paramFinder, paramObject);
  }
}
