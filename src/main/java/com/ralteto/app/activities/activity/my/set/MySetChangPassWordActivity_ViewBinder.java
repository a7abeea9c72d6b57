package com.ralteto.app.activities.activity.my.set;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.c_2;

import app.my.set.callback.MySetChangePassBinding;

/**
 * Creates the binding for MySetChangPassWordActivity; any other target type fails the cast.
 */
public final class MySetChangPassWordActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(b_2 finder, Object target, Object source) {
    return new MySetChangePassBinding<>((MySetChangPassWordActivity) target, finder, source);
  }
}
