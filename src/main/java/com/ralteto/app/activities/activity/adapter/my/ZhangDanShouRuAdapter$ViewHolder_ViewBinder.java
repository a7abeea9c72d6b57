/*
 * Supplies the ViewBinder for ZhangDanShouRuAdapter.ViewHolder: bind returns a new
 * IncomeItemBinder, built from the holder, finder and source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.IncomeItemBinder;

public final class ZhangDanShouRuAdapter$ViewHolder_ViewBinder implements ViewBinder<ZhangDanShouRuAdapter.ViewHolder> {

    @Override
    public Unbinder bind(Finder finder, final ZhangDanShouRuAdapter.ViewHolder target, Object source) {
        return new IncomeItemBinder<>(target, finder, source);
    }
}
