/*
 * Butter Knife view binder for Fragment_All: bind casts the target to Fragment_All and returns a
 * XuekeAllFragmentUnbinder built from the target, finder and source.
 */
package com.ralteto.app.activities.activity.fragment.xueke;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.xueke.XuekeAllFragmentUnbinder;

public final class Fragment_All_ViewBinder implements ViewBinder{
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return new XuekeAllFragmentUnbinder<>((Fragment_All) target, finder, source);
    }
}
