/*
 * Lets ButterKnife bind LoginPhoneGetCodeActivity by returning a PhoneGetCodeBinder built from the
 * target, finder and source; that Unbinder is the result.
 */
package com.ralteto.app.activities.activity.login;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.login.PhoneGetCodeBinder;

public final class LoginPhoneGetCodeActivity_ViewBinder implements ViewBinder<LoginPhoneGetCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginPhoneGetCodeActivity target, Object source) {
    return new PhoneGetCodeBinder<>(target, finder, source);
  }
}
