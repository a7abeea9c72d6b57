/*
 * Lets ButterKnife bind MyBabyActivity by casting the target and delegating to MyBabyBinding with
 * the finder and source.
 */
package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.binding.MyBabyBinding;

public final class MyBabyActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    MyBabyActivity activity = (MyBabyActivity) target;
    return new MyBabyBinding<>(activity, finder, source);
  }
}
