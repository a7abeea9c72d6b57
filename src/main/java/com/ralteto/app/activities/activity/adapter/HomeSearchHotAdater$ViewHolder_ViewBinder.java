/*
 * Lets ButterKnife bind HomeSearchHotAdater.ViewHolder by handing the holder, finder and source to
 * HomeSearchHotBinder.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.HomeSearchHotBinder;

public final class HomeSearchHotAdater$ViewHolder_ViewBinder implements ViewBinder<HomeSearchHotAdater.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeSearchHotAdater.ViewHolder target, Object source) {
    // The HomeSearchHotBinder instance built here is the Unbinder the caller receives.
    return new HomeSearchHotBinder<>(target, finder, source);
  }
}
