package com.ralteto.app.activities.activity.login;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.ui.login.LoginUserPassBinder;

public final class LoginUserPassActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(Finder finder, Object target, Object source) {
    LoginUserPassActivity activity = (LoginUserPassActivity) target;
    return new LoginUserPassBinder<>(activity, finder, source);
  }
}
