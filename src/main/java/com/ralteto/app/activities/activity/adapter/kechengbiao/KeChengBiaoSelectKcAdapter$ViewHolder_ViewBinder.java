/*
 * ButterKnife binder for the course-picker row holder. bind passes the holder, the finder and the
 * source view to a new KeChengBiaoSelectKcViewBinder and returns it as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.kechengbiao;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import adapter.bindings.kechengbiao.KeChengBiaoSelectKcViewBinder;

public final class KeChengBiaoSelectKcAdapter$ViewHolder_ViewBinder implements ViewBinder<KeChengBiaoSelectKcAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, KeChengBiaoSelectKcAdapter.ViewHolder target, Object source) {
    return new KeChengBiaoSelectKcViewBinder<>(target, finder, source);
  }
}
