/*
 * Supplies ButterKnife's view binder for MyAddCadeSendCodeActivity by returning a new
 * AddCadeSendCodeBinder built from the target, finder and source.
 */
package com.ralteto.app.activities.activity.my.zhanghu.cade;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.zhanghu.binding.cade.AddCadeSendCodeBinder;

public final class MyAddCadeSendCodeActivity_ViewBinder
    implements ViewBinder<MyAddCadeSendCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, final MyAddCadeSendCodeActivity target, Object source) {
    return new AddCadeSendCodeBinder<>(target, finder, source);
  }
}
