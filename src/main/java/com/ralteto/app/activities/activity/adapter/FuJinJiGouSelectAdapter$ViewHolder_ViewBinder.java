/*
 * Lets ButterKnife bind FuJinJiGouSelectAdapter.ViewHolder, which it finds by the holder's class
 * name, by handing the work to FuJinJiGouSelectBinder.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.FuJinJiGouSelectBinder;

public final class FuJinJiGouSelectAdapter$ViewHolder_ViewBinder implements ViewBinder<FuJinJiGouSelectAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FuJinJiGouSelectAdapter.ViewHolder target, Object source) {
    // The Unbinder returned is the FuJinJiGouSelectBinder built from the holder, the finder and
    // the source view.
    return new FuJinJiGouSelectBinder<>(target, finder, source);
  }
}
