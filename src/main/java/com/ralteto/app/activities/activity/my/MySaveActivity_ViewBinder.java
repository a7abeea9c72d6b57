package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.ui.binding.MySaveBinding;

public final class MySaveActivity_ViewBinder implements c_2 {
    @Override
    public Unbinder a(Finder finder, Object target, Object source) {
        // The target must be a MySaveActivity, otherwise the cast throws ClassCastException.
        MySaveActivity activity = (MySaveActivity) target;
        return new MySaveBinding<>(activity, finder, source);
    }
}
