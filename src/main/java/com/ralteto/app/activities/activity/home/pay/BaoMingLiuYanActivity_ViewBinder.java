package com.ralteto.app.activities.activity.home.pay;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.baoming.pay.BaoMingLiuYanViewBinder;

public final class BaoMingLiuYanActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(final Finder finder, final Object target,
      Object source) {
    return new BaoMingLiuYanViewBinder<>((BaoMingLiuYanActivity) target, finder, source);
  }
}
