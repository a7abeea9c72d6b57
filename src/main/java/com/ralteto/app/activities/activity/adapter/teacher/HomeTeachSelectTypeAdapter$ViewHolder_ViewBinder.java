package com.ralteto.app.activities.activity.adapter.teacher;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.c_2;

import app.binder.teacher.TeacherTypeHolderBinder;

/**
 * Delegates ViewHolder binding to TeacherTypeHolderBinder. The target must be a
 * HomeTeachSelectTypeAdapter.ViewHolder, or the cast throws.
 */
public final class HomeTeachSelectTypeAdapter$ViewHolder_ViewBinder implements c_2 {
    public HomeTeachSelectTypeAdapter$ViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder a(final b_2 finder, final Object target, Object source) {
        HomeTeachSelectTypeAdapter.ViewHolder holder = (HomeTeachSelectTypeAdapter.ViewHolder) target;
        return new TeacherTypeHolderBinder<>(holder, finder, source);
    }
}
