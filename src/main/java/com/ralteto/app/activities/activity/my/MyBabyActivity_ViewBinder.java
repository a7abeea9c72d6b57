package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import bindings.core.ViewLocator;
import bindings.core.BindingProvider;

import app.ui.binding.MyBabyBinding;

public final class MyBabyActivity_ViewBinder implements BindingProvider {
  @Override
  public Unbinder bind(ViewLocator finder, Object target, Object source) {
    // A target that is not a MyBabyActivity throws ClassCastException here.
    MyBabyActivity activity = (MyBabyActivity) target;
    // Creates a new binding on every call.
    return new MyBabyBinding<>(activity, finder, source);
  }
}
