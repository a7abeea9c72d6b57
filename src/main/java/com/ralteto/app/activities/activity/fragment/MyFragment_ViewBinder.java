package com.ralteto.app.activities.activity.fragment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.curriculum.binding.MyFragmentBinding;

public final class MyFragment_ViewBinder implements c_2 {
  @Override
  public Unbinder a(final Finder finder, final Object target, Object source) {
    MyFragment fragment = (MyFragment) target;
    return new MyFragmentBinding<>(fragment, finder, source);
  }
}
