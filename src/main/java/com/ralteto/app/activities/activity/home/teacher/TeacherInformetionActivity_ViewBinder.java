/*
 * Maps ButterKnife's bind call for the teacher detail activity to a HeaderBinding made from the
 * activity, the finder and the source; the activity releases its views through the returned
 * Unbinder.
 */
package com.ralteto.app.activities.activity.home.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activity.helper.HeaderBinding;

/**
 * The teacher detail screen binds only the shared header, through HeaderBinding.
 */
public final class TeacherInformetionActivity_ViewBinder implements ViewBinder<TeacherInformetionActivity> {
  @Override
  public Unbinder bind(Finder finder, TeacherInformetionActivity target, Object source) {
    return new HeaderBinding<>(target, finder, source);
  }
}
