/*
 * Casts the bind target to MyPersonalDataActivity and passes it, with the finder and source, to a
 * new MyPersonalDataBinding, which is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.binding.MyPersonalDataBinding;

public final class MyPersonalDataActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    MyPersonalDataActivity activity = (MyPersonalDataActivity) target;
    return new MyPersonalDataBinding<>(activity, finder, source);
  }
}
