/*
 * Casts the bind target to MyPersonalNameActivity and passes it, with the finder and source, to a
 * new MyPersonalNameBinding, which is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.binding.MyPersonalNameBinding;

public final class MyPersonalNameActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    MyPersonalNameActivity activity = (MyPersonalNameActivity) target;
    return new MyPersonalNameBinding<>(activity, finder, source);
  }
}
