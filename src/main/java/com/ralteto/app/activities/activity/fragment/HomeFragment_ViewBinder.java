/*
 * Serves ButterKnife's bind for HomeFragment by returning a HomeFragmentBinder built from the
 * target, finder and source.
 */
package com.ralteto.app.activities.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.curriculum.binding.HomeFragmentBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragmentBinder<>(target, finder, source);
  }
}
