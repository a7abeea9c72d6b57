/*
 * Connects ButterKnife to ShortVideoCaptureActivity, returning a CaptureActivityBinding as the
 * Unbinder the caller keeps.
 */
package com.ralteto.app.activities.activity;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activity.helper.CaptureActivityBinding;

public final class ShortVideoCaptureActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // A target of any other type fails here with ClassCastException.
    ShortVideoCaptureActivity activity = (ShortVideoCaptureActivity) target;
    return new CaptureActivityBinding<>(activity, finder, source);
  }
}
