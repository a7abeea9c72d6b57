package com.ralteto.app.activities.activity.fragment.xingqu;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.binding.xingqu.XingQuFragmentUnbinder;

public final class Fragment_XingQu_ViewBinder implements c_2 {

    @Override
    public Unbinder a(Finder finder, final Object target, Object source) {
        // The target must be a Fragment_XingQu; any other type throws ClassCastException.
        return new XingQuFragmentUnbinder<Fragment_XingQu>((Fragment_XingQu) target, finder, source);
    }

}
