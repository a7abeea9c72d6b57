/*
 * Connects ButterKnife to Fragment_XingQu by casting the target and returning an
 * XingQuFragmentUnbinder, built from it, the finder and the source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment.xingqu;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.xingqu.XingQuFragmentUnbinder;

public final class Fragment_XingQu_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, final Object target, Object source) {
        return new XingQuFragmentUnbinder<Fragment_XingQu>((Fragment_XingQu) target, finder, source);
    }

}
