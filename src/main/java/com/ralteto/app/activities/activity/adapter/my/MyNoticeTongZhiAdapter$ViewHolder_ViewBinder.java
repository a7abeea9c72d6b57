/*
 * Hands ButterKnife's bind call for the notification row's ViewHolder to a NoticeTongZhiBinder
 * made from the holder, the finder and the source view, and returns it as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.NoticeTongZhiBinder;

/**
 * ButterKnife finds this class by the holder's class name plus "_ViewBinder".
 */
public final class MyNoticeTongZhiAdapter$ViewHolder_ViewBinder implements ViewBinder<MyNoticeTongZhiAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, MyNoticeTongZhiAdapter.ViewHolder target, Object source) {
        return new NoticeTongZhiBinder<>(target, finder, source);
    }
}
