package com.ralteto.app.activities.activity.adapter.infordialog;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.binding.dialog.KCInforPinglunViewBinder;

public final class KCInforPinglunAdapter$ViewHolder_ViewBinder implements c_2 {
  public KCInforPinglunAdapter$ViewHolder_ViewBinder() {
  }

  /**
   * Casts the target to this adapter's ViewHolder. Any other holder type throws
   * ClassCastException.
   */
  @Override
  public Unbinder a(Finder viewFinder, Object target, Object source) {
    KCInforPinglunAdapter.ViewHolder holder = (KCInforPinglunAdapter.ViewHolder) target;
    return new KCInforPinglunViewBinder<>(holder, viewFinder, source);
  }
}
