/*
 * Connects ButterKnife to XueKeFuDaoActivity: bind casts the target to the activity and returns a
 * XueKeFuDaoBinder, built from the finder and source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.informetion.XueKeFuDaoBinder;

public final class XueKeFuDaoActivity_ViewBinder implements ViewBinder {
    public XueKeFuDaoActivity_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        XueKeFuDaoActivity activity = (XueKeFuDaoActivity) target;
        return new XueKeFuDaoBinder<>(activity, finder, source);
    }
}
