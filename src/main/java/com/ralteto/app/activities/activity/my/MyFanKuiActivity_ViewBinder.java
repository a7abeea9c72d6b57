/*
 * ButterKnife's binder for MyFanKuiActivity: bind passes the target, finder and source to a new
 * FanKuiActivityBinder, which it returns as the Unbinder.
 */
package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.binding.FanKuiActivityBinder;

public final class MyFanKuiActivity_ViewBinder implements ViewBinder<MyFanKuiActivity> {
    @Override
    public Unbinder bind(Finder finder, MyFanKuiActivity target, Object source) {
        return new FanKuiActivityBinder<>(target, finder, source);
    }
}
