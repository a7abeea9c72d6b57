/*
 * Hands ButterKnife's bind call for the announcement row's ViewHolder to a NoticeGonggaoBinding
 * built from the holder, the finder and the source view, and returns that object as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.NoticeGonggaoBinding;

/**
 * ButterKnife finds this class by the holder's class name plus "_ViewBinder".
 */
public final class MyNoticeMessageGongGaoAdapter$ViewHolder_ViewBinder implements ViewBinder<MyNoticeMessageGongGaoAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, MyNoticeMessageGongGaoAdapter.ViewHolder target, Object source) {
        return new NoticeGonggaoBinding<>(target, finder, source);
    }
}
