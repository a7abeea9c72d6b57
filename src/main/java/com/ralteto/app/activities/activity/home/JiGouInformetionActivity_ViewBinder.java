/*
 * Lets ButterKnife bind JiGouInformetionActivity by passing the target, finder and source to a new
 * InstitutionInfoBinder, which is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.informetion.InstitutionInfoBinder;

public final class JiGouInformetionActivity_ViewBinder implements ViewBinder<JiGouInformetionActivity> {
  @Override
  public Unbinder bind(Finder finder, JiGouInformetionActivity target, Object source) {
    return new InstitutionInfoBinder<>(target, finder, source);
  }
}
