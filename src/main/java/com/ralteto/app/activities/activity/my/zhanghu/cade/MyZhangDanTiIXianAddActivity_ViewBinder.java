/*
 * Supplies ButterKnife's view binder for MyZhangDanTiIXianAddActivity by returning a new
 * ZhangDanTiXianAddBinder built from the target, finder and source.
 */
package com.ralteto.app.activities.activity.my.zhanghu.cade;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.zhanghu.binding.cade.ZhangDanTiXianAddBinder;

public final class MyZhangDanTiIXianAddActivity_ViewBinder
    implements ViewBinder<MyZhangDanTiIXianAddActivity> {
  @Override
  public Unbinder bind(Finder finder, final MyZhangDanTiIXianAddActivity target, Object source) {
    return new ZhangDanTiXianAddBinder<>(target, finder, source);
  }
}
