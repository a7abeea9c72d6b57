/*
 * ButterKnife binder for the grade-dialog row holder. bind passes the target holder, the finder
 * and the source view to a new DialogSelectGradeViewBinder and returns that object as the
 * Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.jigou;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import adapter.bindings.jigou.DialogSelectGradeViewBinder;

public final class DialogSelectGradeAdapter$ViewHolder_ViewBinder implements ViewBinder<DialogSelectGradeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DialogSelectGradeAdapter.ViewHolder target, Object source) {
    return new DialogSelectGradeViewBinder<>(target, finder, source);
  }
}
