package com.ralteto.app.activities.activity.adapter.teacher;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.binder.teacher.TeacherSelectGradeHolderBinder;

/**
 * Delegates ViewHolder binding to TeacherSelectGradeHolderBinder. The target must be a
 * HomeTeacherSelectGradeAdapter.ViewHolder, or the cast throws.
 */
public final class HomeTeacherSelectGradeAdapter$ViewHolder_ViewBinder implements c_2 {
    public HomeTeacherSelectGradeAdapter$ViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder a(final Finder finder, final Object target, Object source) {
        HomeTeacherSelectGradeAdapter.ViewHolder holder = (HomeTeacherSelectGradeAdapter.ViewHolder) target;
        return new TeacherSelectGradeHolderBinder<>(holder, finder, source);
    }
}
