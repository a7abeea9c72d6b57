/*
 * Lets ButterKnife bind MyBabyAdapter.ViewHolder: bind casts the target and returns the Unbinder
 * that MyBabyViewHolderBinder builds from the holder, finder and source.
 */
package com.ralteto.app.activities.activity.adapter.my;

import app.activities.my.order.MyBabyViewHolderBinder;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBabyAdapter$ViewHolder_ViewBinder implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        MyBabyAdapter.ViewHolder holder = (MyBabyAdapter.ViewHolder) target;
        return new MyBabyViewHolderBinder<>(holder, finder, source);
    }
}
