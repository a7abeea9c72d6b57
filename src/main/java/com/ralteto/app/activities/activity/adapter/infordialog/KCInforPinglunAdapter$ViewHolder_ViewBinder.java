/*
 * Supplies the ButterKnife binder for the review-row holder: bind casts the target to
 * KCInforPinglunAdapter.ViewHolder and returns a KCInforPinglunViewBinder built from that holder,
 * the finder and the source view.
 */
package com.ralteto.app.activities.activity.adapter.infordialog;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.dialog.KCInforPinglunViewBinder;

public final class KCInforPinglunAdapter$ViewHolder_ViewBinder implements ViewBinder {
  public KCInforPinglunAdapter$ViewHolder_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder viewFinder, Object target, Object source) {
    KCInforPinglunAdapter.ViewHolder holder = (KCInforPinglunAdapter.ViewHolder) target;
    return new KCInforPinglunViewBinder<>(holder, viewFinder, source);
  }
}
