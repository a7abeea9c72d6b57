/*
 * Builds the view binding for MyPersonelNickActivity by casting the target and passing it, with
 * the finder and source, to MyPersonalNickBinding, whose Unbinder is returned.
 */
package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.binding.MyPersonalNickBinding;

public final class MyPersonelNickActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        MyPersonelNickActivity activity = (MyPersonelNickActivity) target;
        return new MyPersonalNickBinding<>(activity, finder, source);
    }
}
