/*
 * Supplies ButterKnife's view binding for MySetChangPassWordActivity: bind casts the target to
 * that activity and returns a new MySetChangePassBinding built from it, the finder and the source.
 */
package com.ralteto.app.activities.activity.my.set;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.my.set.callback.MySetChangePassBinding;

public final class MySetChangPassWordActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return new MySetChangePassBinding<>((MySetChangPassWordActivity) target, finder, source);
  }
}
