/*
 * ButterKnife view binder for MyZhangHuForgetCodeActivity. bind hands the target, finder and
 * source to ZhangHuForgetCodeBinder and returns that object as the Unbinder.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.account.ZhangHuForgetCodeBinder;

public final class MyZhangHuForgetCodeActivity_ViewBinder implements ViewBinder<MyZhangHuForgetCodeActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MyZhangHuForgetCodeActivity target, Object source) {
    return new ZhangHuForgetCodeBinder<MyZhangHuForgetCodeActivity>(target, finder, source);
  }
}
