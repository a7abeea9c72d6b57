/*
 * Butter Knife entry point for the banner header's view holder. It casts the target to VH and
 * returns a CityHeaderBinder, built from that holder, the finder and the source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.informetion.CityHeaderBinder;

@SuppressWarnings("ALL")
public final class SelectCityActivity$BannerHeaderAdapter$VH_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    SelectCityActivity.BannerHeaderAdapter.VH vh = (SelectCityActivity.BannerHeaderAdapter.VH) target;
    return new CityHeaderBinder<>(vh, finder, source);
  }
}
