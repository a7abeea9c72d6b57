package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.ui.binding.LocationBinder;

public final class LocationActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(Finder finder, Object target, Object source) {
    LocationActivity activity = (LocationActivity) target;
    return new LocationBinder<>(activity, finder, source);
  }
}
