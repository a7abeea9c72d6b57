/*
 * Butter Knife binder for the type-list row: casts the target to
 * HomeTeachSelectTypeAdapter.ViewHolder and returns a TeacherTypeHolderBinder built from that
 * holder, the finder and the source view as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.teacher;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binder.teacher.TeacherTypeHolderBinder;

public final class HomeTeachSelectTypeAdapter$ViewHolder_ViewBinder implements ViewBinder {
    public HomeTeachSelectTypeAdapter$ViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(final Finder finder, final Object target, Object source) {
        HomeTeachSelectTypeAdapter.ViewHolder holder = (HomeTeachSelectTypeAdapter.ViewHolder) target;
        // The cast above throws ClassCastException if the target is any other holder type.
        return new TeacherTypeHolderBinder<>(holder, finder, source);
    }
}
