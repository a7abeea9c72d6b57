/*
 * Lets ButterKnife bind HomeXingQuAdapter.ViewHolder by handing the holder, finder and source to
 * HomeXingQuBinder.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.HomeXingQuBinder;

public final class HomeXingQuAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeXingQuAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeXingQuAdapter.ViewHolder target, Object source) {
    // The HomeXingQuBinder built here is returned as the holder's Unbinder.
    return new HomeXingQuBinder<>(target, finder, source);
  }
}
