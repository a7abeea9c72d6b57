/*
 * Butter Knife binder for HomeTeacherActivity: it casts the target and returns a
 * HomeTeacherActivityBinder that binds the activity's views from the source.
 */
package com.ralteto.app.activities.activity.home.teacher;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.home.teacher.HomeTeacherActivityBinder;

public final class HomeTeacherActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    HomeTeacherActivity activity = (HomeTeacherActivity) target;
    return new HomeTeacherActivityBinder<>(activity, finder, source);
  }
}
