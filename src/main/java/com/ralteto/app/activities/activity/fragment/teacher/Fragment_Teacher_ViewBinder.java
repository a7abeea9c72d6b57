/*
 * Connects ButterKnife to Fragment_Teacher by casting the target and returning a
 * TeacherFragmentUnbinder, built from it, the finder and the source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment.teacher;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.teacher.TeacherFragmentUnbinder;

public final class Fragment_Teacher_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, final Object target, Object source) {
        return new TeacherFragmentUnbinder<Fragment_Teacher>((Fragment_Teacher) target, finder, source);
    }

}
