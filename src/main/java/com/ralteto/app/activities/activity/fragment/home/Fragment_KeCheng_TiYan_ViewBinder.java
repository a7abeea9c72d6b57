/*
 * Binds Fragment_KeCheng_TiYan for ButterKnife by casting the target, which must be that class,
 * and returning an ExperienceCourseBinder over it, the finder and the source.
 */
package com.ralteto.app.activities.activity.fragment.home;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.course.binding.ExperienceCourseBinder;

public final class Fragment_KeCheng_TiYan_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    Fragment_KeCheng_TiYan fragment = (Fragment_KeCheng_TiYan) target;
    return new ExperienceCourseBinder<>(fragment, finder, source);
  }
}
