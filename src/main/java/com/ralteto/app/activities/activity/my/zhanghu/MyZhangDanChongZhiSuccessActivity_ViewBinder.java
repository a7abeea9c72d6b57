/*
 * Binds the views of MyZhangDanChongZhiSuccessActivity. bind casts target to that activity, so any
 * other target throws ClassCastException, and returns a ChargeSuccessBinder built from the
 * activity, finder and source.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.account.ChargeSuccessBinder;

/**
 * 充值成功界面
 */
public final class MyZhangDanChongZhiSuccessActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        MyZhangDanChongZhiSuccessActivity activity = (MyZhangDanChongZhiSuccessActivity) target;
        return new ChargeSuccessBinder<>(activity, finder, source);
    }
}
