package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.ui.binding.MyAboutBinding;

public final class MyAboutActivity_ViewBinder implements c_2 {
  /**
   * Casts target to MyAboutActivity, so any other target type throws ClassCastException.
   */
  @Override
  public Unbinder a(Finder finder, Object target, Object source) {
    MyAboutActivity activity = (MyAboutActivity) target;
    return new MyAboutBinding<>(activity, finder, source);
  }
}
