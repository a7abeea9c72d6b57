/*
 * ButterKnife's binder for MyDingDanActivity: bind passes the target, finder and source to a new
 * MyDingDanBinder, which it returns as the Unbinder.
 */
package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import app.ui.binding.MyDingDanBinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDingDanActivity_ViewBinder implements ViewBinder<MyDingDanActivity> {
    @Override
    public Unbinder bind(Finder finder, MyDingDanActivity target, Object source) {
        return new MyDingDanBinder<>(target, finder, source);
    }
}
