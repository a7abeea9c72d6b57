/*
 * ButterKnife's binder for MyKeFuCenterActivity: bind passes the target, finder and source to a
 * new KefuCenterBinder, which it returns as the Unbinder.
 */
package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.binding.KefuCenterBinder;

public final class MyKeFuCenterActivity_ViewBinder implements ViewBinder<MyKeFuCenterActivity> {
    @Override
    public Unbinder bind(Finder finder, MyKeFuCenterActivity target, Object source) {
        return new KefuCenterBinder<>(target, finder, source);
    }
}
