/*
 * Connects ButterKnife to MyZhangHuBuyChangeActivity: bind casts the target to that activity and
 * returns a MyZhangHuBuyChangeBinder built from the finder and source.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.account.MyZhangHuBuyChangeBinder;

public final class MyZhangHuBuyChangeActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        MyZhangHuBuyChangeActivity activity = (MyZhangHuBuyChangeActivity) target;
        return new MyZhangHuBuyChangeBinder<>(activity, finder, source);
    }
}
