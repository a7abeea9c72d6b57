/*
 * Binds MyAboutActivity's views by casting the target and returning a MyAboutBinding built from
 * it, the finder and the source as the Unbinder.
 */
package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.binding.MyAboutBinding;

public final class MyAboutActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    MyAboutActivity activity = (MyAboutActivity) target;
    return new MyAboutBinding<>(activity, finder, source);
  }
}
