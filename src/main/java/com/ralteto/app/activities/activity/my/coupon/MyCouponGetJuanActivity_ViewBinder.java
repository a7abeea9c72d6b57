package com.ralteto.app.activities.activity.my.coupon;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.feedback.coupon.CouponGetJuanBinder;

/**
 * Binding for MyCouponGetJuanActivity goes to CouponGetJuanBinder; any other target type fails the
 * cast.
 */
public final class MyCouponGetJuanActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(Finder paramFinder, Object paramTarget, Object paramObject) {
    MyCouponGetJuanActivity activity = (MyCouponGetJuanActivity) paramTarget;
    return new CouponGetJuanBinder<>(activity, paramFinder, paramObject);
  }
}
