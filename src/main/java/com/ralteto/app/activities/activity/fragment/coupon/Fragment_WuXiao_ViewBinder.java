package com.ralteto.app.activities.activity.fragment.coupon;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import e.m.a.a.g.w.coupon.WuXiaoViewBinder;

/**
 * Hands the fragment, finder and source to WuXiaoViewBinder, which is returned as the Unbinder.
 */
public final class Fragment_WuXiao_ViewBinder implements c_2 {

    @Override
    public Unbinder a(Finder finder, Object target, Object source) {
        Fragment_WuXiao fragment = (Fragment_WuXiao) target;
        return new WuXiaoViewBinder<>(fragment, finder, source);
    }
}
