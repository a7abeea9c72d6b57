/*
 * Maps ButterKnife's bind call for the onboarding type cell's ViewHolder onto a RuzhuTypeBinder
 * built from the holder, finder and source.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.RuzhuTypeBinder;

/**
 * Found by ButterKnife through the holder's class name.
 */
public final class MyShangHURuZhuTypeAdapter$ViewHolder_ViewBinder implements ViewBinder<MyShangHURuZhuTypeAdapter.ViewHolder> {

    @Override
    public Unbinder bind(Finder finder, final MyShangHURuZhuTypeAdapter.ViewHolder target, Object source) {
        return new RuzhuTypeBinder<>(target, finder, source);
    }
}
