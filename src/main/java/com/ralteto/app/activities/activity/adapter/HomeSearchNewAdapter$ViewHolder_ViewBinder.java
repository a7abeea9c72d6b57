/*
 * Lets ButterKnife bind HomeSearchNewAdapter.ViewHolder by handing the holder, finder and source
 * to HomeSearchNewBinder.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.HomeSearchNewBinder;

public final class HomeSearchNewAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeSearchNewAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeSearchNewAdapter.ViewHolder target, Object source) {
    // The HomeSearchNewBinder built here is returned as the holder's Unbinder.
    return new HomeSearchNewBinder<>(target, finder, source);
  }
}
