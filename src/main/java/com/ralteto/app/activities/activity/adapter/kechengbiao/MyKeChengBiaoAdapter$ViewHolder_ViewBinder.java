package com.ralteto.app.activities.activity.adapter.kechengbiao;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.c_2;

import adapter.bindings.kechengbiao.KeChengBiaoViewBinder;

public final class MyKeChengBiaoAdapter$ViewHolder_ViewBinder implements c_2 {
    @Override
    public Unbinder a(b_2 finder, Object target, Object source) {
        MyKeChengBiaoAdapter.ViewHolder holder = (MyKeChengBiaoAdapter.ViewHolder) target;
        return new KeChengBiaoViewBinder<>(holder, finder, source);
    }
}
