package com.ralteto.app.activities.activity.adapter.kechengbiao;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import adapter.bindings.kechengbiao.KeChengBiaoViewBinder;

public final class MyKeChengBiaoAdapter$ViewHolder_ViewBinder implements c_2 {
    @Override
    public Unbinder a(Finder finder, Object target, Object source) {
        MyKeChengBiaoAdapter.ViewHolder holder = (MyKeChengBiaoAdapter.ViewHolder) target;
        return new KeChengBiaoViewBinder<>(holder, finder, source);
    }
}
