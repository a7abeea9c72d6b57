/*
 * Passes ButterKnife binding of BaoMingYouHuiAdapter.ViewHolder to BaoMingYouHuiViewBinder with
 * the holder, finder and source, and returns it as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.infordialog;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.dialog.BaoMingYouHuiViewBinder;

public final class BaoMingYouHuiAdapter$ViewHolder_ViewBinder implements ViewBinder<BaoMingYouHuiAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BaoMingYouHuiAdapter.ViewHolder target, Object source) {
    return new BaoMingYouHuiViewBinder<>(target, finder, source);
  }
}
