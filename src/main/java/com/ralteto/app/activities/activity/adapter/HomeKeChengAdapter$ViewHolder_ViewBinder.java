/*
 * Binds a HomeKeChengAdapter row holder by passing target, finder and source to HomeKeChengBinder,
 * which is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.HomeKeChengBinder;

public final class HomeKeChengAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeKeChengAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeKeChengAdapter.ViewHolder target, Object source) {
    return new HomeKeChengBinder<>(target, finder, source);
  }
}
