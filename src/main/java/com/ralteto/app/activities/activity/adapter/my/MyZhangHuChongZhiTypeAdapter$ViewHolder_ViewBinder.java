/*
 * Supplies the ViewBinder for MyZhangHuChongZhiTypeAdapter.ViewHolder: bind returns a new
 * RechargeTypeBinder, built from the holder, finder and source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.RechargeTypeBinder;

public final class MyZhangHuChongZhiTypeAdapter$ViewHolder_ViewBinder implements ViewBinder<MyZhangHuChongZhiTypeAdapter.ViewHolder> {

    @Override
    public Unbinder bind(Finder finder, final MyZhangHuChongZhiTypeAdapter.ViewHolder target, Object source) {
        return new RechargeTypeBinder<>(target, finder, source);
    }
}
