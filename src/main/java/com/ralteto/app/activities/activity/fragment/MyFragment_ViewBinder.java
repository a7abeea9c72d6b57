/*
 * Connects ButterKnife to MyFragment: bind casts the target to MyFragment and returns a new
 * MyFragmentBinding, built from the fragment, finder and source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.curriculum.binding.MyFragmentBinding;

public final class MyFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    MyFragment fragment = (MyFragment) target;
    return new MyFragmentBinding<>(fragment, finder, source);
  }
}
