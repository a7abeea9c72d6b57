/*
 * Butter Knife view binder for Fragment_ZhangDan_ShouRU: bind casts the target to that fragment
 * and returns a ZhangDanShouruViewBinder built from the target, finder and source.
 */
package com.ralteto.app.activities.activity.fragment.zhangdan;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import e.m.a.a.g.w.zhangdan.ZhangDanShouruViewBinder;

public final class Fragment_ZhangDan_ShouRU_ViewBinder implements ViewBinder{

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return new ZhangDanShouruViewBinder<>((Fragment_ZhangDan_ShouRU) target, finder, source);
    }
}
