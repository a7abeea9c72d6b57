/*
 * ButterKnife entry for LoginActivity: it casts the target and returns a LoginActivityBinder built
 * from target, finder and source as the Unbinder.
 */
package com.ralteto.app.activities.activity.login;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.login.LoginActivityBinder;

public final class LoginActivity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object object, Object source) {
        LoginActivity activityDest = (LoginActivity) object;

        return new LoginActivityBinder<>(activityDest, finder, source);
    }

}
