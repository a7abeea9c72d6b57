/*
 * Connects ButterKnife to LoginUserPassActivity: bind casts the target and returns a
 * LoginUserPassBinder built from it, the finder and the source.
 */
package com.ralteto.app.activities.activity.login;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.login.LoginUserPassBinder;

public final class LoginUserPassActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    LoginUserPassActivity activity = (LoginUserPassActivity) target;
    return new LoginUserPassBinder<>(activity, finder, source);
  }
}
