/*
 * ButterKnife view binder for MyZhangHuChongZhiTypeActivity: bind casts the target and returns a
 * MyZhangHuChongZhiTypeBinder built from it, the finder and the source.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.account.MyZhangHuChongZhiTypeBinder;

public final class MyZhangHuChongZhiTypeActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return new MyZhangHuChongZhiTypeBinder<>((MyZhangHuChongZhiTypeActivity) target, finder, source);
  }
}
