package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;

import binding.core.ViewFinder;
import binding.core.ViewBinder;

import app.ui.informetion.CityHeaderBinder;

/**
 * Delegates to CityHeaderBinder. target must be a BannerHeaderAdapter.VH, or the cast throws
 * ClassCastException.
 */
@SuppressWarnings("ALL")
public final class SelectCityActivity$BannerHeaderAdapter$VH_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    SelectCityActivity.BannerHeaderAdapter.VH vh = (SelectCityActivity.BannerHeaderAdapter.VH) target;
    return new CityHeaderBinder<>(vh, finder, source);
  }
}
