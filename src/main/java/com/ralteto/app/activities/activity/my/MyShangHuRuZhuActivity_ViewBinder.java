package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.ui.binding.MerchantRuzhuBinder;

public final class MyShangHuRuZhuActivity_ViewBinder implements c_2 {
    @Override
    public Unbinder a(Finder finder, Object target, Object source) {
        // The target must be a MyShangHuRuZhuActivity, otherwise the cast throws
        // ClassCastException.
        MyShangHuRuZhuActivity activity = (MyShangHuRuZhuActivity) target;
        return new MerchantRuzhuBinder<>(activity, finder, source);
    }
}
