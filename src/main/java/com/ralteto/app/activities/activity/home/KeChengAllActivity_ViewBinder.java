/*
 * Supplies ButterKnife's view binding for KeChengAllActivity: bind casts the target to that
 * activity and returns a KeChengAllViewBinding built from it, the finder and the source, which
 * acts as the Unbinder.
 */
package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.informetion.KeChengAllViewBinding;

public final class KeChengAllActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        KeChengAllActivity activity = (KeChengAllActivity) target;
        return new KeChengAllViewBinding<>(activity, finder, source);
    }
}
