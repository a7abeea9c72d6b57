/*
 * Butter Knife binder for CommunityFragment: casts the target to the fragment and returns a
 * CommunityFragmentBinder built from it, the finder and the source as the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.curriculum.binding.CommunityFragmentBinder;

public final class CommunityFragment_ViewBinder implements ViewBinder {
    public CommunityFragment_ViewBinder() {
    }

    @Override
    public Unbinder bind(final Finder finder, final Object target, Object source) {
        CommunityFragment fragment = (CommunityFragment) target;
        return new CommunityFragmentBinder<>(fragment, finder, source);
    }
}
