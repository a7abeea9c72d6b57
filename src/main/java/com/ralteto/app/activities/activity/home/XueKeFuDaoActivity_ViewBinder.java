package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.ui.informetion.XueKeFuDaoBinder;

public final class XueKeFuDaoActivity_ViewBinder implements c_2 {
    public XueKeFuDaoActivity_ViewBinder() {
    }

    @Override
    public Unbinder a(Finder finder, Object target, Object source) {
        // A target that is not a XueKeFuDaoActivity throws ClassCastException before binding is
        // delegated to XueKeFuDaoBinder.
        XueKeFuDaoActivity activity = (XueKeFuDaoActivity) target;
        return new XueKeFuDaoBinder<>(activity, finder, source);
    }
}
