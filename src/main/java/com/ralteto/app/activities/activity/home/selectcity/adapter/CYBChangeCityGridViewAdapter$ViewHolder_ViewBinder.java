/*
 * Routes ButterKnife's bind call for a city cell's ViewHolder to a CityItemViewBinder made from
 * the holder, finder and source view, returning it as the Unbinder.
 */
package com.ralteto.app.activities.activity.home.selectcity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.selectcity.binding.CityItemViewBinder;

public final class CYBChangeCityGridViewAdapter$ViewHolder_ViewBinder implements ViewBinder<CYBChangeCityGridViewAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CYBChangeCityGridViewAdapter.ViewHolder target, Object source) {
    return new CityItemViewBinder<>(target, finder, source);
  }
}
