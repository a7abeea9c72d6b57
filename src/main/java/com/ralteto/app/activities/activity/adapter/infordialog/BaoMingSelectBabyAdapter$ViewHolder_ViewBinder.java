/*
 * Hands ButterKnife binding for BaoMingSelectBabyAdapter.ViewHolder to
 * BaoMingSelectBabyViewBinder, giving it the holder, finder and source, and returns that binder as
 * the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.infordialog;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.dialog.BaoMingSelectBabyViewBinder;

public final class BaoMingSelectBabyAdapter$ViewHolder_ViewBinder implements ViewBinder<BaoMingSelectBabyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BaoMingSelectBabyAdapter.ViewHolder target, Object source) {
    return new BaoMingSelectBabyViewBinder<>(target, finder, source);
  }
}
