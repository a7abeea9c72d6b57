/*
 * Hands ButterKnife's bind call for the push row's ViewHolder to a NoticePushBinder built from the
 * holder, the finder and the source view; that binder is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.NoticePushBinder;

/**
 * ButterKnife finds this class by the holder's class name plus "_ViewBinder".
 */
public final class MyNoticePushAdapter$ViewHolder_ViewBinder implements ViewBinder<MyNoticePushAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, MyNoticePushAdapter.ViewHolder target, Object source) {
        return new NoticePushBinder<>(target, finder, source);
    }
}
