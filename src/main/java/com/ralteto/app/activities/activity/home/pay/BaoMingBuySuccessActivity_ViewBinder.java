/*
 * Implements Butter Knife's ViewBinder for BaoMingBuySuccessActivity by casting the target and
 * returning a new BaoMingBuySuccessViewBinder built from target, finder and source.
 */
package com.ralteto.app.activities.activity.home.pay;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.baoming.pay.BaoMingBuySuccessViewBinder;

public final class BaoMingBuySuccessActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target,
      Object source) {
    return new BaoMingBuySuccessViewBinder<>((BaoMingBuySuccessActivity) target, finder, source);
  }
}
