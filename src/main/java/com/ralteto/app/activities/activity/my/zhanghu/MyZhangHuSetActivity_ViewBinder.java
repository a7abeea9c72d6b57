/*
 * ButterKnife view binder for MyZhangHuSetActivity. bind passes the target, finder and source to
 * AccountSetBinder, which serves as the returned Unbinder.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.account.AccountSetBinder;

public final class MyZhangHuSetActivity_ViewBinder implements ViewBinder<MyZhangHuSetActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MyZhangHuSetActivity target, Object source) {
    return new AccountSetBinder<MyZhangHuSetActivity>(target, finder, source);
  }
}
