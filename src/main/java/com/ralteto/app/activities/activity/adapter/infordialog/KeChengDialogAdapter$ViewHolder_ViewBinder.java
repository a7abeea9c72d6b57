/*
 * Supplies the ButterKnife binder for the course-row holder: bind casts the target to
 * KeChengDialogAdapter.ViewHolder and returns a KeChengDialogViewBinder built from that holder,
 * the finder and the source view.
 */
package com.ralteto.app.activities.activity.adapter.infordialog;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.dialog.KeChengDialogViewBinder;

public final class KeChengDialogAdapter$ViewHolder_ViewBinder implements ViewBinder {
  public KeChengDialogAdapter$ViewHolder_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder viewFinder, Object target, Object source) {
    KeChengDialogAdapter.ViewHolder holder = (KeChengDialogAdapter.ViewHolder) target;
    return new KeChengDialogViewBinder<>(holder, viewFinder, source);
  }
}
