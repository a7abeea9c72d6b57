/*
 * ButterKnife binding for Fragment_KeCheng_Yun: the target is cast to that class and wrapped, with
 * the finder and source, in a CloudCourseBinder returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment.home;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.course.binding.CloudCourseBinder;

public final class Fragment_KeCheng_Yun_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    Fragment_KeCheng_Yun fragment = (Fragment_KeCheng_Yun) target;
    return new CloudCourseBinder<>(fragment, finder, source);
  }
}
