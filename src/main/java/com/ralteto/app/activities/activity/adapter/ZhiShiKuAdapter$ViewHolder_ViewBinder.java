/*
 * Lets ButterKnife bind ZhiShiKuAdapter.ViewHolder by returning a ZhishikuHolderBinding built from
 * the target, finder and source, which acts as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.ZhishikuHolderBinding;

public final class ZhiShiKuAdapter$ViewHolder_ViewBinder implements ViewBinder<ZhiShiKuAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ZhiShiKuAdapter.ViewHolder target, Object source) {
      return new ZhishikuHolderBinding<>(target, finder, source);
    }
  }
