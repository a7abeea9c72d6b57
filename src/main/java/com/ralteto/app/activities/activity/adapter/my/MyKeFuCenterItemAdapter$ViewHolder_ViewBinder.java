/*
 * Returns a KefuCenterChatBinding, built from the finder, the target holder and the source, as the
 * Unbinder for MyKeFuCenterItemAdapter.ViewHolder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.KefuCenterChatBinding;

public final class MyKeFuCenterItemAdapter$ViewHolder_ViewBinder implements ViewBinder<MyKeFuCenterItemAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, MyKeFuCenterItemAdapter.ViewHolder target, Object source) {
        return new KefuCenterChatBinding<>(target, finder, source);
    }
}
