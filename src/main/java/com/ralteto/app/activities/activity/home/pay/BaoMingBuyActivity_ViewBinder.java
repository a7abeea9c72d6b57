/*
 * Implements Butter Knife's ViewBinder for BaoMingBuyActivity: it casts the target and returns a
 * new BaoMingBuyViewBinder built from target, finder and source as the Unbinder.
 */
package com.ralteto.app.activities.activity.home.pay;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.baoming.pay.BaoMingBuyViewBinder;

public final class BaoMingBuyActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return new BaoMingBuyViewBinder<>((BaoMingBuyActivity) target, finder, source);
  }
}
