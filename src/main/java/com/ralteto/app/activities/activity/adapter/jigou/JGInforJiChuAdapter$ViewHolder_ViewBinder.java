/*
 * Lets ButterKnife bind JGInforJiChuAdapter.ViewHolder by handing the holder, finder and source to
 * JGInforJiChuViewBinder.
 */
package com.ralteto.app.activities.activity.adapter.jigou;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import adapter.bindings.jigou.JGInforJiChuViewBinder;

public final class JGInforJiChuAdapter$ViewHolder_ViewBinder implements ViewBinder<JGInforJiChuAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, JGInforJiChuAdapter.ViewHolder target, Object source) {
    // The JGInforJiChuViewBinder built here is returned as the holder's Unbinder.
    return new JGInforJiChuViewBinder<>(target, finder, source);
  }
}
