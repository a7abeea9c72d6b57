/*
 * Butter Knife entry point for WebVievHtmlActivity: casts the target and returns a WebViewBinder
 * over the activity, finder and source.
 */
package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.informetion.WebViewBinder;

@SuppressWarnings("ALL")
public final class WebVievHtmlActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    WebVievHtmlActivity activity = (WebVievHtmlActivity) target;
    return new WebViewBinder<>(activity, finder, source);
  }
}
