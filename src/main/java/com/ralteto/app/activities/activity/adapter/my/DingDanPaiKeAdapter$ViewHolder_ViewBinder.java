/*
 * Lets ButterKnife bind DingDanPaiKeAdapter.ViewHolder: bind casts the target to that holder type
 * and returns the Unbinder that DingDanPaiKeViewHolderBinder builds from the holder, finder and
 * source.
 */
package com.ralteto.app.activities.activity.adapter.my;

import app.activities.my.order.DingDanPaiKeViewHolderBinder;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DingDanPaiKeAdapter$ViewHolder_ViewBinder
        implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        DingDanPaiKeAdapter.ViewHolder holder = (DingDanPaiKeAdapter.ViewHolder) target;
        return new DingDanPaiKeViewHolderBinder<>(holder, finder, source);
    }
}
