package com.ralteto.app.activities.activity.home.fragment_search;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.search.ui.JiGouFragmentBinding;

public final class JiGouFragment_ViewBinder implements c_2 {
    public JiGouFragment_ViewBinder() {
    }

    @Override
    public Unbinder a(Finder finder, Object target, Object source) {
        JiGouFragment fragment = (JiGouFragment) target;
        return new JiGouFragmentBinding<>(fragment, finder, source);
    }
}
