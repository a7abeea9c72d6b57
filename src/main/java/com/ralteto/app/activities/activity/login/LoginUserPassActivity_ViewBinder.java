package com.ralteto.app.activities.activity.login;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.c_2;

import app.ui.login.LoginUserPassBinder;

public final class LoginUserPassActivity_ViewBinder implements c_2 {
  @Override
  public Unbinder a(b_2 finder, Object target, Object source) {
    LoginUserPassActivity activity = (LoginUserPassActivity) target;
    return new LoginUserPassBinder<>(activity, finder, source);
  }
}
