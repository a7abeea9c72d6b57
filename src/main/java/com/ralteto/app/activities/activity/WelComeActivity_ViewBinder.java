/*
 * Binds WelComeActivity for ButterKnife by casting the target and handing its view lookups to a
 * WelcomeBinder, which is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activity.helper.WelcomeBinder;

public final class WelComeActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    WelComeActivity activity = (WelComeActivity) target;
    return new WelcomeBinder<WelComeActivity>(activity, finder, source);
  }
}
