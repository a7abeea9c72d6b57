package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.ui.account.MyZhangHuChongZhiTypeBinder;

public final class MyZhangHuChongZhiTypeActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(final Finder finder, final Object target, Object source) {
    // The target is cast to MyZhangHuChongZhiTypeActivity; any other type throws
    // ClassCastException.
    return new MyZhangHuChongZhiTypeBinder<>((MyZhangHuChongZhiTypeActivity) target, finder, source);
  }
}
