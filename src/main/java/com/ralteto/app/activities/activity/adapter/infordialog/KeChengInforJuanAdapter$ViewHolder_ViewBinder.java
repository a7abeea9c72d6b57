package com.ralteto.app.activities.activity.adapter.infordialog;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.c_2;

import app.binding.dialog.KeChengInforJuanViewBinder;

public final class KeChengInforJuanAdapter$ViewHolder_ViewBinder implements c_2 {
  public KeChengInforJuanAdapter$ViewHolder_ViewBinder() {
  }

  /**
   * Casts the target to this adapter's ViewHolder. Any other holder type throws
   * ClassCastException.
   */
  @Override
  public Unbinder a(b_2 viewFinder, Object target, Object source) {
    KeChengInforJuanAdapter.ViewHolder holder = (KeChengInforJuanAdapter.ViewHolder) target;
    return new KeChengInforJuanViewBinder<>(holder, viewFinder, source);
  }
}
