package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.account.ZhangHuForgetPassBinder;

/**
 * Delegates the binding for this activity to ZhangHuForgetPassBinder, which returns the Unbinder
 * used to release it.
 */
public final class MyZhangHuForgetPassActivity_ViewBinder implements ViewBinder<MyZhangHuForgetPassActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MyZhangHuForgetPassActivity target, Object source) {
    return new ZhangHuForgetPassBinder<MyZhangHuForgetPassActivity>(target, finder, source);
  }
}
