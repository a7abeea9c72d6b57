/*
 * Lets ButterKnife bind MYZhangDanTiXianDingDanAdapter.ViewHolder: bind casts the target to that
 * holder type and returns the Unbinder that ZhangDanTiXianViewHolderBinder builds from the holder,
 * finder and source.
 */
package com.ralteto.app.activities.activity.adapter.my;

import app.activities.my.order.ZhangDanTiXianViewHolderBinder;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MYZhangDanTiXianDingDanAdapter$ViewHolder_ViewBinder
        implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        MYZhangDanTiXianDingDanAdapter.ViewHolder holder = (MYZhangDanTiXianDingDanAdapter.ViewHolder) target;
        return new ZhangDanTiXianViewHolderBinder<>(holder, finder, source);
    }
}
