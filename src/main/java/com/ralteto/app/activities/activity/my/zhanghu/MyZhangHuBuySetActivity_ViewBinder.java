package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.ui.account.MyZhangHuBuySetBinder;

public final class MyZhangHuBuySetActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(final Finder finder, final Object target, Object source) {
    // The target is cast to MyZhangHuBuySetActivity; any other type throws ClassCastException.
    return new MyZhangHuBuySetBinder<>((MyZhangHuBuySetActivity) target, finder, source);
  }
}
