/*
 * ButterKnife binder for the child-picker row holder. bind passes the holder, the finder and the
 * source view to a new KeChengBiaoSelectBabyViewBinder and returns it as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.kechengbiao;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import adapter.bindings.kechengbiao.KeChengBiaoSelectBabyViewBinder;

public final class KeChengBiaoSelectBabyAdapter$ViewHolder_ViewBinder implements ViewBinder<KeChengBiaoSelectBabyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, KeChengBiaoSelectBabyAdapter.ViewHolder target, Object source) {
    return new KeChengBiaoSelectBabyViewBinder<>(target, finder, source);
  }
}
