/*
 * Supplies the ViewBinder for MyZhangDanZhiChuAdapter.ViewHolder: bind returns a new
 * ZhangdanZhichuBinder, built from the holder, finder and source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.ZhangdanZhichuBinder;

public final class MyZhangDanZhiChuAdapter$ViewHolder_ViewBinder implements ViewBinder<MyZhangDanZhiChuAdapter.ViewHolder> {

    @Override
    public Unbinder bind(Finder finder, final MyZhangDanZhiChuAdapter.ViewHolder target, Object source) {
        return new ZhangdanZhichuBinder<>(target, finder, source);
    }
}
