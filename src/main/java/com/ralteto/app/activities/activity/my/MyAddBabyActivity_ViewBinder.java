/*
 * Binds MyAddBabyActivity's views by casting the target and returning an AddBabyBinding built from
 * it, the finder and the source as the Unbinder.
 */
package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.binding.AddBabyBinding;

public final class MyAddBabyActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    MyAddBabyActivity activity = (MyAddBabyActivity) target;
    return new AddBabyBinding<>(activity, finder, source);
  }
}
