package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import bindings.core.ViewLocator;
import bindings.core.BindingProvider;

import app.ui.binding.MyAddBabyMessageBinding;

public final class MyAddBabyMessageActivity_ViewBinder implements BindingProvider {
  @Override
  public Unbinder bind(ViewLocator finder, Object target, Object source) {
    // A target that is not a MyAddBabyMessageActivity throws ClassCastException here.
    MyAddBabyMessageActivity activity = (MyAddBabyMessageActivity) target;
    // Creates a new binding on every call.
    return new MyAddBabyMessageBinding<>(activity, finder, source);
  }
}
