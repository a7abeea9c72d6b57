package com.ralteto.app.activities.activity.adapter.teacher;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.binder.teacher.TeachSelectGradeGridHolderBinder;

/**
 * Delegates ViewHolder binding to TeachSelectGradeGridHolderBinder. The target must be a
 * TeachSelectGradeGridAdapter.ViewHolder, or the cast throws.
 */
public final class TeachSelectGradeGridAdapter$ViewHolder_ViewBinder implements c_2 {
    public TeachSelectGradeGridAdapter$ViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder a(final Finder finder, final Object target, Object source) {
        TeachSelectGradeGridAdapter.ViewHolder holder = (TeachSelectGradeGridAdapter.ViewHolder) target;
        return new TeachSelectGradeGridHolderBinder<>(holder, finder, source);
    }
}
