/*
 * Returns an OrderUnpaidBinding, built from the finder, the target holder and the source, as the
 * Unbinder for MyDingDanYiZhiFuAdapter.ViewHolder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.OrderUnpaidBinding;

public final class MyDingDanYiZhiFuAdapter$ViewHolder_ViewBinder implements ViewBinder<MyDingDanYiZhiFuAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, MyDingDanYiZhiFuAdapter.ViewHolder target, Object source) {
        return new OrderUnpaidBinding<>(target, finder, source);
    }
}
