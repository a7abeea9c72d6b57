/*
 * Supplies ButterKnife's view binder for MyZhangHuZhangDanActivity by returning a new
 * ZhangDanActivityBinder built from the target, finder and source.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.account.ZhangDanActivityBinder;

public final class MyZhangHuZhangDanActivity_ViewBinder
    implements ViewBinder<MyZhangHuZhangDanActivity> {
  @Override
  public Unbinder bind(Finder finder, final MyZhangHuZhangDanActivity target, Object source) {
    return new ZhangDanActivityBinder<>(target, finder, source);
  }
}
