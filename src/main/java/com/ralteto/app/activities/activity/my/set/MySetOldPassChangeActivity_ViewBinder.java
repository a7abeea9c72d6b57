package com.ralteto.app.activities.activity.my.set;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.my.set.callback.OldPassChangeBinder;

/**
 * Creates the binding for MySetOldPassChangeActivity; any other target type fails the cast.
 */
public final class MySetOldPassChangeActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(Finder finder, Object target, Object source) {
    return new OldPassChangeBinder<>((MySetOldPassChangeActivity) target, finder, source);
  }
}
