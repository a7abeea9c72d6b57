/*
 * Lets ButterKnife bind FuJinJiGouSelectQuAdapter.ViewHolder by handing the holder, finder and
 * source to FuJinJiGouSelectQuViewBinder.
 */
package com.ralteto.app.activities.activity.adapter.jigou;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import adapter.bindings.jigou.FuJinJiGouSelectQuViewBinder;

public final class FuJinJiGouSelectQuAdapter$ViewHolder_ViewBinder implements ViewBinder<FuJinJiGouSelectQuAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FuJinJiGouSelectQuAdapter.ViewHolder target, Object source) {
    // The FuJinJiGouSelectQuViewBinder built here is returned as the holder's Unbinder.
    return new FuJinJiGouSelectQuViewBinder<>(target, finder, source);
  }
}
