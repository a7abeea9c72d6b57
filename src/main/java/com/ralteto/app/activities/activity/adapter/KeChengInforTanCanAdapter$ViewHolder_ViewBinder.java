/*
 * Lets ButterKnife bind KeChengInforTanCanAdapter.ViewHolder by handing the holder, finder and
 * source to CourseComboBinder.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.CourseComboBinder;

public final class KeChengInforTanCanAdapter$ViewHolder_ViewBinder implements ViewBinder<KeChengInforTanCanAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, KeChengInforTanCanAdapter.ViewHolder target, Object source) {
    // The CourseComboBinder built here is returned as the holder's Unbinder.
    return new CourseComboBinder<>(target, finder, source);
  }
}
