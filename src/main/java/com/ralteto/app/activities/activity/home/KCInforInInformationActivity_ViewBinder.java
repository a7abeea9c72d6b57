/*
 * Lets ButterKnife bind KCInforInInformationActivity by passing the target, finder and source to a
 * new CourseInfoBinder, which is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.informetion.CourseInfoBinder;

public final class KCInforInInformationActivity_ViewBinder implements ViewBinder<KCInforInInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, KCInforInInformationActivity target, Object source) {
    return new CourseInfoBinder<>(target, finder, source);
  }
}
