/*
 * Supplies ButterKnife's view binding for MySetLookFanWeiActivity: bind casts the target to that
 * activity and returns a new MySetLookFanWeiBinding built from it, the finder and the source.
 */
package com.ralteto.app.activities.activity.my.set;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.my.set.callback.MySetLookFanWeiBinding;

public final class MySetLookFanWeiActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return new MySetLookFanWeiBinding<>((MySetLookFanWeiActivity) target, finder, source);
  }
}
