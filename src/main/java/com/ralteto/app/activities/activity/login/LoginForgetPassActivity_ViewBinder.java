/*
 * ButterKnife entry for LoginForgetPassActivity: it casts the target and returns a
 * ForgetPassBinder built from target, finder and source as the Unbinder.
 */
package com.ralteto.app.activities.activity.login;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.login.ForgetPassBinder;

public final class LoginForgetPassActivity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object object, Object source) {
        LoginForgetPassActivity activityDest = (LoginForgetPassActivity) object;

        return new ForgetPassBinder<>(activityDest, finder, source);
    }

}
