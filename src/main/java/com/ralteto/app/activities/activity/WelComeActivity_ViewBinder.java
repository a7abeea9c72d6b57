package com.ralteto.app.activities.activity;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.activity.helper.WelcomeBinder;

/**
 * Binds WelComeActivity through WelcomeBinder. A target of any other type fails the cast.
 */
public final class WelComeActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(final Finder finder, final Object target, final Object source) {
    WelComeActivity activity = (WelComeActivity) target;
    return new WelcomeBinder<WelComeActivity>(activity, finder, source);
  }
}
