/*
 * Connects ButterKnife to ShortVideoActivity, returning a ShortVideoBinding as the Unbinder the
 * caller keeps.
 */
package com.ralteto.app.activities.activity;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activity.helper.ShortVideoBinding;

public final class ShortVideoActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // A target of any other type fails here with ClassCastException.
    ShortVideoActivity activity = (ShortVideoActivity) target;
    return new ShortVideoBinding<>(activity, finder, source);
  }
}
