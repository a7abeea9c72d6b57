/*
 * ButterKnife view binder for MyZhangHuBuySetActivity: bind casts the target to that activity and
 * returns a MyZhangHuBuySetBinder built from it, the finder and the source.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.account.MyZhangHuBuySetBinder;

public final class MyZhangHuBuySetActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return new MyZhangHuBuySetBinder<>((MyZhangHuBuySetActivity) target, finder, source);
  }
}
