/*
 * Butter Knife binder for the stage row: casts the target to
 * HomeTeacherSelectGradeAdapter.ViewHolder and returns a TeacherSelectGradeHolderBinder built from
 * the holder, the finder and the source as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.teacher;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binder.teacher.TeacherSelectGradeHolderBinder;

public final class HomeTeacherSelectGradeAdapter$ViewHolder_ViewBinder implements ViewBinder {
    public HomeTeacherSelectGradeAdapter$ViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(final Finder finder, final Object target, Object source) {
        HomeTeacherSelectGradeAdapter.ViewHolder holder = (HomeTeacherSelectGradeAdapter.ViewHolder) target;
        return new TeacherSelectGradeHolderBinder<>(holder, finder, source);
    }
}
