/*
 * Casts the bind target to Fragment_DaiJin and returns a DaiJinViewBinder built from it, the
 * finder and the source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment.coupon;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import e.m.a.a.g.w.coupon.DaiJinViewBinder;

public final class Fragment_DaiJin_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return new DaiJinViewBinder<>((Fragment_DaiJin) target, finder, source);
  }
}
