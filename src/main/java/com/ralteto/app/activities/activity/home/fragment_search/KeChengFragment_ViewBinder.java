/*
 * Connects ButterKnife to KeChengFragment: bind casts the target to the fragment and returns a
 * KeChengFragmentBinding, built from the finder and source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.home.fragment_search;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.search.ui.KeChengFragmentBinding;

public final class KeChengFragment_ViewBinder implements ViewBinder {
    public KeChengFragment_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        KeChengFragment fragment = (KeChengFragment) target;
        return new KeChengFragmentBinding<>(fragment, finder, source);
    }
}
