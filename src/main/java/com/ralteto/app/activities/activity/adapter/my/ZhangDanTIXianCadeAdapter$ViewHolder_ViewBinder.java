/*
 * Supplies the ViewBinder for ZhangDanTIXianCadeAdapter.ViewHolder: bind returns a new
 * DialogBaomingSelectBinder, built from the holder, finder and source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.DialogBaomingSelectBinder;

public final class ZhangDanTIXianCadeAdapter$ViewHolder_ViewBinder implements ViewBinder<ZhangDanTIXianCadeAdapter.ViewHolder> {

    @Override
    public Unbinder bind(Finder finder, final ZhangDanTIXianCadeAdapter.ViewHolder target, Object source) {
        return new DialogBaomingSelectBinder<>(target, finder, source);
    }
}
