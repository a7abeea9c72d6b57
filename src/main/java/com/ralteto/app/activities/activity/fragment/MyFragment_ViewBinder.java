package com.ralteto.app.activities.activity.fragment;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.c_2;

import app.curriculum.binding.MyFragmentBinding;

public final class MyFragment_ViewBinder implements c_2 {
  @Override
  public Unbinder a(final b_2 finder, final Object target, Object source) {
    MyFragment fragment = (MyFragment) target;
    return new MyFragmentBinding<>(fragment, finder, source);
  }
}
