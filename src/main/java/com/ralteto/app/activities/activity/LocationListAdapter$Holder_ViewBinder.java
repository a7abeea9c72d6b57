package com.ralteto.app.activities.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activity.helper.LocationHolderBinding;

public final class LocationListAdapter$Holder_ViewBinder implements ViewBinder<LocationListAdapter.Holder> {
  @Override
  public Unbinder bind(Finder finder, LocationListAdapter.Holder target, Object source) {
    return new LocationHolderBinding<>(target, finder, source);
  }
}
