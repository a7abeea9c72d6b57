/*
 * Binds MyBabyUpdateActivity's annotated views by passing the target, finder and source to
 * MyBabyUpdateBinder, which is then returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import app.ui.binding.MyBabyUpdateBinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBabyUpdateActivity_ViewBinder implements ViewBinder {
  /**
   * 设置页面属性
   */
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    MyBabyUpdateActivity myInfomationFragment = (MyBabyUpdateActivity) target;
    MyBabyUpdateBinder<MyBabyUpdateActivity> unbinder = new MyBabyUpdateBinder<>(myInfomationFragment, finder, source);
    return unbinder;
  }
}
