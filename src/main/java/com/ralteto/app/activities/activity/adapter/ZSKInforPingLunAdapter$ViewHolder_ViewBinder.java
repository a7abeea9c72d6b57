/*
 * Lets ButterKnife bind ZSKInforPingLunAdapter.ViewHolder: bind returns a
 * ZskInforPinglunHolderBinding built from the target, finder and source, and that object serves as
 * the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.ZskInforPinglunHolderBinding;

public final class ZSKInforPingLunAdapter$ViewHolder_ViewBinder implements ViewBinder<ZSKInforPingLunAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ZSKInforPingLunAdapter.ViewHolder target, Object source) {
      return new ZskInforPinglunHolderBinding<>(target, finder, source);
    }
  }
