/*
 * Lets ButterKnife bind InformetionLocationActivity by passing the target, finder and source to a
 * new InformetionLocationBinder, which is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.informetion.InformetionLocationBinder;

public final class InformetionLocationActivity_ViewBinder implements ViewBinder<InformetionLocationActivity> {
  @Override
  public Unbinder bind(Finder finder, InformetionLocationActivity target, Object source) {
    return new InformetionLocationBinder<>(target, finder, source);
  }
}
