/*
 * ButterKnife entry for LoginFindPassActivity: it casts the target and returns a FindPassBinder
 * built from target, finder and source as the Unbinder.
 */
package com.ralteto.app.activities.activity.login;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.login.FindPassBinder;

public final class LoginFindPassActivity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object object, Object source) {
        LoginFindPassActivity activityDest = (LoginFindPassActivity) object;

        return new FindPassBinder<>(activityDest, finder, source);
    }

}
