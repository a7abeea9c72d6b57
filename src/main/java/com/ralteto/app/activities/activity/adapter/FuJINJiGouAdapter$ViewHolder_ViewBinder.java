/*
 * Binds a FuJINJiGouAdapter row holder by handing the target, finder and source to
 * FuJinJiGouBinder, which is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.FuJinJiGouBinder;

public final class FuJINJiGouAdapter$ViewHolder_ViewBinder implements ViewBinder<FuJINJiGouAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FuJINJiGouAdapter.ViewHolder target, Object source) {
    return new FuJinJiGouBinder<>(target, finder, source);
  }
}
