/*
 * Supplies ButterKnife's ViewBinder for MySetActivity by passing the target, finder and source to
 * a new MySetActivityBinding, which is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.my.set;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.my.set.callback.MySetActivityBinding;

public final class MySetActivity_ViewBinder implements ViewBinder<MySetActivity> {
  @Override
  public Unbinder bind(Finder finder, MySetActivity target, Object source) {
    return new MySetActivityBinding<>(target, finder, source);
  }
}
