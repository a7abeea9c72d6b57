/*
 * Plugs the pending-payment adapter's ViewHolder into Butter Knife's ViewBinder contract: bind
 * builds a PendingPaymentBinder from the holder, the finder and the source view, and returns it as
 * that holder's Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.PendingPaymentBinder;

public final class MyDingDanDaiFuKuanAdapter$ViewHolder_ViewBinder implements ViewBinder<MyDingDanDaiFuKuanAdapter.ViewHolder> {

    // Creates the binding for the view holder's fields.
    @Override
    public Unbinder bind(Finder finder, MyDingDanDaiFuKuanAdapter.ViewHolder target, Object source) {
        return new PendingPaymentBinder<>(target, finder, source);
    }
}
