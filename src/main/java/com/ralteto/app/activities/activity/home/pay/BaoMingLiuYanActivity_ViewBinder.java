/*
 * Implements Butter Knife's ViewBinder for BaoMingLiuYanActivity by casting the target and
 * returning a new BaoMingLiuYanViewBinder built from target, finder and source.
 */
package com.ralteto.app.activities.activity.home.pay;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.baoming.pay.BaoMingLiuYanViewBinder;

public final class BaoMingLiuYanActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target,
      Object source) {
    return new BaoMingLiuYanViewBinder<>((BaoMingLiuYanActivity) target, finder, source);
  }
}
