/*
 * Binds a HomeJiGouAdapter row holder by passing target, finder and source to HomeJiGouBinder and
 * returning it as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.HomeJiGouBinder;

public final class HomeJiGouAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeJiGouAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeJiGouAdapter.ViewHolder target, Object source) {
    return new HomeJiGouBinder<>(target, finder, source);
  }
}
