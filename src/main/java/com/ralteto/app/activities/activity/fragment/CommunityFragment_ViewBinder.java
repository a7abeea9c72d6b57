package com.ralteto.app.activities.activity.fragment;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.c_2;

import app.curriculum.binding.CommunityFragmentBinder;

/**
 * Delegates CommunityFragment view binding to CommunityFragmentBinder. The target must be a
 * CommunityFragment.
 */
public final class CommunityFragment_ViewBinder implements c_2 {
    public CommunityFragment_ViewBinder() {
    }

    @Override
    public Unbinder a(final b_2 finder, final Object target, Object source) {
        CommunityFragment fragment = (CommunityFragment) target;
        return new CommunityFragmentBinder<>(fragment, finder, source);
    }
}
