/*
 * Connects ButterKnife to MyZhangHuActivity: bind casts the target to that activity and returns a
 * MyZhangHuBinder built from the finder and source.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.account.MyZhangHuBinder;

public final class MyZhangHuActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        MyZhangHuActivity activity = (MyZhangHuActivity) target;
        return new MyZhangHuBinder<>(activity, finder, source);
    }
}
