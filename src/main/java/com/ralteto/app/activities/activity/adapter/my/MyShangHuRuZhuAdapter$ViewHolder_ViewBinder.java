/*
 * Supplies the ViewBinder for MyShangHuRuZhuAdapter.ViewHolder: bind does no lookups itself and
 * returns a new RuzhuFanweiBinder, built from the holder, finder and source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.RuzhuFanweiBinder;

public final class MyShangHuRuZhuAdapter$ViewHolder_ViewBinder implements ViewBinder<MyShangHuRuZhuAdapter.ViewHolder> {

    @Override
    public Unbinder bind(Finder finder, final MyShangHuRuZhuAdapter.ViewHolder target, Object source) {
        return new RuzhuFanweiBinder<>(target, finder, source);
    }
}
