/*
 * Supplies the ButterKnife binder for the coupon-row holder: bind casts the target to
 * KeChengInforJuanAdapter.ViewHolder and returns a KeChengInforJuanViewBinder built from that
 * holder, the finder and the source view.
 */
package com.ralteto.app.activities.activity.adapter.infordialog;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.dialog.KeChengInforJuanViewBinder;

public final class KeChengInforJuanAdapter$ViewHolder_ViewBinder implements ViewBinder {
  public KeChengInforJuanAdapter$ViewHolder_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder viewFinder, Object target, Object source) {
    KeChengInforJuanAdapter.ViewHolder holder = (KeChengInforJuanAdapter.ViewHolder) target;
    return new KeChengInforJuanViewBinder<>(holder, viewFinder, source);
  }
}
