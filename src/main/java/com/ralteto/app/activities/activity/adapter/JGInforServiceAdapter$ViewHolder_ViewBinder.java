/*
 * Lets ButterKnife bind JGInforServiceAdapter.ViewHolder by handing the holder, finder and source
 * to ServiceItemBinder.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.ServiceItemBinder;

public final class JGInforServiceAdapter$ViewHolder_ViewBinder implements ViewBinder<JGInforServiceAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, JGInforServiceAdapter.ViewHolder target, Object source) {
    // The ServiceItemBinder built here is returned as the holder's Unbinder.
    return new ServiceItemBinder<>(target, finder, source);
  }
}
