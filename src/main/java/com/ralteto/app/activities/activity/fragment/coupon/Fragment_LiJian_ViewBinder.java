/*
 * Casts the bind target to Fragment_LiJian and returns a LiJianViewBinder built from it, the
 * finder and the source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment.coupon;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import e.m.a.a.g.w.coupon.LiJianViewBinder;

public final class Fragment_LiJian_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return new LiJianViewBinder<>((Fragment_LiJian) target, finder, source);
  }
}
