/*
 * Binds the views of PayMentActivity by casting the target and handing it, with the finder and
 * source, to PaymentBinder, returning its Unbinder.
 */
package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.binding.PaymentBinder;

public final class PayMentActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        PayMentActivity activity = (PayMentActivity) target;
        return new PaymentBinder<>(activity, finder, source);
    }
}
