package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.account.ZhangHuRenZhengBinder;

/**
 * Delegates the binding for this activity to ZhangHuRenZhengBinder, which returns the Unbinder
 * used to release it.
 */
public final class MyZhangHuRenZhengActivity_ViewBinder implements ViewBinder<MyZhangHuRenZhengActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MyZhangHuRenZhengActivity target, Object source) {
    return new ZhangHuRenZhengBinder<MyZhangHuRenZhengActivity>(target, finder, source);
  }
}
