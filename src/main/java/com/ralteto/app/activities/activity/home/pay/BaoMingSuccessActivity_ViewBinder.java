package com.ralteto.app.activities.activity.home.pay;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.c_2;

import app.baoming.pay.SignupSuccessViewBinder;

public final class BaoMingSuccessActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(final b_2 finder, final Object target,
      Object source) {
    return new SignupSuccessViewBinder<>((BaoMingSuccessActivity) target, finder, source);
  }
}
