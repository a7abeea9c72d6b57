/*
 * Connects ButterKnife to LocationActivity: bind casts the target and returns a LocationBinder
 * built from it, the finder and the source.
 */
package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.binding.LocationBinder;

public final class LocationActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    LocationActivity activity = (LocationActivity) target;
    return new LocationBinder<>(activity, finder, source);
  }
}
