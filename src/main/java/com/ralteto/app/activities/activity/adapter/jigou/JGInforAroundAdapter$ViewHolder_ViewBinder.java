/*
 * Lets ButterKnife bind JGInforAroundAdapter.ViewHolder by handing the holder, finder and source
 * to JGInforAroundViewBinder.
 */
package com.ralteto.app.activities.activity.adapter.jigou;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import adapter.bindings.jigou.JGInforAroundViewBinder;

public final class JGInforAroundAdapter$ViewHolder_ViewBinder implements ViewBinder<JGInforAroundAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, JGInforAroundAdapter.ViewHolder target, Object source) {
    // The JGInforAroundViewBinder built here is returned as the holder's Unbinder.
    return new JGInforAroundViewBinder<>(target, finder, source);
  }
}
