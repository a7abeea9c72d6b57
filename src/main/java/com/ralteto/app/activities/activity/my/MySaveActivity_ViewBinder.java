/*
 * Binds the views of MySaveActivity by casting the target and handing it, with the finder and
 * source, to MySaveBinding, returning its Unbinder.
 */
package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.binding.MySaveBinding;

public final class MySaveActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        MySaveActivity activity = (MySaveActivity) target;
        return new MySaveBinding<>(activity, finder, source);
    }
}
