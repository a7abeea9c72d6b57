/*
 * Supplies ButterKnife's view binding for KeChengInformetionActivity: bind casts the target to
 * that activity and returns a KeChengInformetionUnbinder built from it, the finder and the source.
 */
package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.informetion.KeChengInformetionUnbinder;

public final class KeChengInformetionActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        KeChengInformetionActivity activity = (KeChengInformetionActivity) target;
        return new KeChengInformetionUnbinder<>(activity, finder, source);
    }
}
