/*
 * Supplies ButterKnife's view binding for MySetChangPhoneActivity: bind casts the target to that
 * activity and returns a new MySetChangPhoneBinding built from it, the finder and the source.
 */
package com.ralteto.app.activities.activity.my.set;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.my.set.callback.MySetChangPhoneBinding;

public final class MySetChangPhoneActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return new MySetChangPhoneBinding<>((MySetChangPhoneActivity) target, finder, source);
  }
}
