/*
 * Supplies the ViewBinder for ZhangDanItemAdapter.ViewHolder: bind returns a new BillItemBinder,
 * built from the holder, finder and source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.BillItemBinder;

public final class ZhangDanItemAdapter$ViewHolder_ViewBinder implements ViewBinder<ZhangDanItemAdapter.ViewHolder> {

    @Override
    public Unbinder bind(Finder finder, final ZhangDanItemAdapter.ViewHolder target, Object source) {
        return new BillItemBinder<>(target, finder, source);
    }
}
