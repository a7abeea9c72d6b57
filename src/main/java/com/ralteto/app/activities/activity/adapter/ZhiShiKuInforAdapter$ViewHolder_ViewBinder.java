/*
 * Supplies the ButterKnife binder for the adapter's row holder: bind passes the holder, finder and
 * source to a new ZhiShiKuInforBinder and returns it as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;

import app.binding.ZhiShiKuInforBinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhiShiKuInforAdapter$ViewHolder_ViewBinder implements ViewBinder<ZhiShiKuInforAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ZhiShiKuInforAdapter.ViewHolder target, Object source) {
        return new ZhiShiKuInforBinder<>(target, finder, source);
    }
}
