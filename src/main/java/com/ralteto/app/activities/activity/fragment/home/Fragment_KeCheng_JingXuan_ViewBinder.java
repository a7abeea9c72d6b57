/*
 * Supplies the ButterKnife binding for Fragment_KeCheng_JingXuan: the target is cast to that
 * class, so any other type throws ClassCastException, and a FeaturedCourseBinder over it, the
 * finder and the source is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment.home;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.course.binding.FeaturedCourseBinder;

public final class Fragment_KeCheng_JingXuan_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    Fragment_KeCheng_JingXuan fragment = (Fragment_KeCheng_JingXuan) target;
    return new FeaturedCourseBinder<>(fragment, finder, source);
  }
}
