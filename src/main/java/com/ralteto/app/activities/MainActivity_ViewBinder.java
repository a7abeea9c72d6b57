/*
 * Supplies ButterKnife with the binder for MainActivity, returning a MainActivityViewBinding built
 * from the target, finder and source.
 */
package com.ralteto.app.activities;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.main.base.common.MainActivityViewBinding;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, final MainActivity target, Object source) {
    return new MainActivityViewBinding<>(target, finder, source);
  }
}
