/*
 * Delegates ButterKnife binding of BaoMingSelectBuyAdapter.ViewHolder to
 * BaoMingSelectBuyViewBinder with the holder, finder and source, returning it as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.infordialog;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.dialog.BaoMingSelectBuyViewBinder;

public final class BaoMingSelectBuyAdapter$ViewHolder_ViewBinder implements ViewBinder<BaoMingSelectBuyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BaoMingSelectBuyAdapter.ViewHolder target, Object source) {
    return new BaoMingSelectBuyViewBinder<>(target, finder, source);
  }
}
