/*
 * Casts the binding target to the adapter's ViewHolder and delegates view binding to
 * KeChengBiaoViewBinder, returning that object as the Unbinder for the holder.
 */
package com.ralteto.app.activities.activity.adapter.kechengbiao;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import adapter.bindings.kechengbiao.KeChengBiaoViewBinder;

public final class MyKeChengBiaoAdapter$ViewHolder_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        MyKeChengBiaoAdapter.ViewHolder holder = (MyKeChengBiaoAdapter.ViewHolder) target;
        return new KeChengBiaoViewBinder<>(holder, finder, source);
    }
}
