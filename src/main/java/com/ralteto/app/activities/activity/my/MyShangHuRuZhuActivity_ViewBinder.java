/*
 * Binds the views of MyShangHuRuZhuActivity by casting the target and handing it, with the finder
 * and source, to MerchantRuzhuBinder, returning its Unbinder.
 */
package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.binding.MerchantRuzhuBinder;

public final class MyShangHuRuZhuActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        MyShangHuRuZhuActivity activity = (MyShangHuRuZhuActivity) target;
        return new MerchantRuzhuBinder<>(activity, finder, source);
    }
}
