package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;

import app.binding.ZhiShiKuInforBinder;

import butterknife.internal.Finder;
import c.a.c_2;

/**
 * Binds a ViewHolder's fields by handing the target, finder and source view to
 * ZhiShiKuInforBinder.
 */
public final class ZhiShiKuInforAdapter$ViewHolder_ViewBinder implements c_2<ZhiShiKuInforAdapter.ViewHolder> {
    @Override
    public Unbinder a(Finder finder, ZhiShiKuInforAdapter.ViewHolder target, Object source) {
        return new ZhiShiKuInforBinder<>(target, finder, source);
    }
}
