/*
 * Connects ButterKnife to JiGouFragment: bind casts the target to the fragment and returns a
 * JiGouFragmentBinding, built from the finder and source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.home.fragment_search;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.search.ui.JiGouFragmentBinding;

public final class JiGouFragment_ViewBinder implements ViewBinder {
    public JiGouFragment_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        JiGouFragment fragment = (JiGouFragment) target;
        return new JiGouFragmentBinding<>(fragment, finder, source);
    }
}
