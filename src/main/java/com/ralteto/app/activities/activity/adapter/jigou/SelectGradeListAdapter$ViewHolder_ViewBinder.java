/*
 * ButterKnife binder for the grade-grid cell holder. bind passes the holder, the finder and the
 * source to a new SelectGradeListViewBinder and returns it as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.jigou;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import adapter.bindings.jigou.SelectGradeListViewBinder;

public final class SelectGradeListAdapter$ViewHolder_ViewBinder implements ViewBinder<SelectGradeListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectGradeListAdapter.ViewHolder target, Object source) {
    return new SelectGradeListViewBinder<>(target, finder, source);
  }
}
