/*
 * Supplies ButterKnife's view binder for MyAddCadeGetCodeActivity by returning a new
 * AddCadeGetCodeBinder built from the target, finder and source.
 */
package com.ralteto.app.activities.activity.my.zhanghu.cade;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.zhanghu.binding.cade.AddCadeGetCodeBinder;

public final class MyAddCadeGetCodeActivity_ViewBinder
    implements ViewBinder<MyAddCadeGetCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, final MyAddCadeGetCodeActivity target, Object source) {
    return new AddCadeGetCodeBinder<>(target, finder, source);
  }
}
