/*
 * Implements ButterKnife's ViewBinder by casting the target to Fragment_DingDan_DaiFuKuan and
 * returning a PendingPaymentBinder built from it, the finder and the source.
 */
package com.ralteto.app.activities.activity.fragment.dingdan;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.order.binding.PendingPaymentBinder;

public final class Fragment_DingDan_DaiFuKuan_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        Fragment_DingDan_DaiFuKuan fragment = (Fragment_DingDan_DaiFuKuan) target;
        return new PendingPaymentBinder<>(fragment, finder, source);
    }
}
