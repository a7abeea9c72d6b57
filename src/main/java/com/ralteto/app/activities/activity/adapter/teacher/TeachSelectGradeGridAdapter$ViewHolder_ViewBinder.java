/*
 * Butter Knife binder for the grade cell: casts the target to
 * TeachSelectGradeGridAdapter.ViewHolder and returns a TeachSelectGradeGridHolderBinder built from
 * the holder, the finder and the source as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.teacher;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binder.teacher.TeachSelectGradeGridHolderBinder;

public final class TeachSelectGradeGridAdapter$ViewHolder_ViewBinder implements ViewBinder {
    public TeachSelectGradeGridAdapter$ViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(final Finder finder, final Object target, Object source) {
        TeachSelectGradeGridAdapter.ViewHolder holder = (TeachSelectGradeGridAdapter.ViewHolder) target;
        return new TeachSelectGradeGridHolderBinder<>(holder, finder, source);
    }
}
