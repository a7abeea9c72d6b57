/*
 * Implements ButterKnife's ViewBinder by casting the target to Fragment_WuXiao and returning a
 * WuXiaoViewBinder built from it, the finder and the source.
 */
package com.ralteto.app.activities.activity.fragment.coupon;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import e.m.a.a.g.w.coupon.WuXiaoViewBinder;

public final class Fragment_WuXiao_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        Fragment_WuXiao fragment = (Fragment_WuXiao) target;
        return new WuXiaoViewBinder<>(fragment, finder, source);
    }
}
