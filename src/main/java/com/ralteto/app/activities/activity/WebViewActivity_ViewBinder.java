/*
 * Binds WebViewActivity for ButterKnife by casting the target and handing its view lookups to
 * WebViewBinder, which is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activity.helper.WebViewBinder;

public final class WebViewActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    WebViewActivity activity = (WebViewActivity) target;
    return new WebViewBinder<>(activity, finder, source);
  }
}
