/*
 * Supplies ButterKnife's view binding for MySetPassActivity: bind casts the target to that
 * activity and returns a new PassChangeBinder built from it, the finder and the source.
 */
package com.ralteto.app.activities.activity.my.set;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.my.set.callback.PassChangeBinder;

public final class MySetPassActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return new PassChangeBinder<>((MySetPassActivity) target, finder, source);
  }
}
