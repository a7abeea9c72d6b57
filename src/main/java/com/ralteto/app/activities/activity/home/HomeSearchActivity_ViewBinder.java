/*
 * Lets ButterKnife bind HomeSearchActivity by passing the target, finder and source to a new
 * HomeSearchBinder, which is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.informetion.HomeSearchBinder;

public final class HomeSearchActivity_ViewBinder implements ViewBinder<HomeSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeSearchActivity target, Object source) {
    return new HomeSearchBinder<>(target, finder, source);
  }
}
