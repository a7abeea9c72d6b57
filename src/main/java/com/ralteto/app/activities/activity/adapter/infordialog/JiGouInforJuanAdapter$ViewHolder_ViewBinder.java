/*
 * Routes ButterKnife binding of JiGouInforJuanAdapter.ViewHolder to JiGouInforJuanViewBinder with
 * the holder, finder and source, returning that binder as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.infordialog;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.dialog.JiGouInforJuanViewBinder;

public final class JiGouInforJuanAdapter$ViewHolder_ViewBinder implements ViewBinder<JiGouInforJuanAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, JiGouInforJuanAdapter.ViewHolder target, Object source) {
    return new JiGouInforJuanViewBinder<>(target, finder, source);
  }
}
