/*
 * Lets ButterKnife bind LoginPhoneCodeActivity by returning a PhoneCodeBinder built from the
 * target, finder and source; that Unbinder is the result.
 */
package com.ralteto.app.activities.activity.login;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.login.PhoneCodeBinder;

public final class LoginPhoneCodeActivity_ViewBinder implements ViewBinder<LoginPhoneCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginPhoneCodeActivity target, Object source) {
    return new PhoneCodeBinder<>(target, finder, source);
  }
}
