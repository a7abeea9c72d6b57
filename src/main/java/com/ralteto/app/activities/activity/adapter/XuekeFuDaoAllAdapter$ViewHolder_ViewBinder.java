/*
 * Lets ButterKnife bind XuekeFuDaoAllAdapter.ViewHolder: bind returns a SearchKechengHolderBinding
 * built from the target, finder and source, and that object serves as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.SearchKechengHolderBinding;

public final class XuekeFuDaoAllAdapter$ViewHolder_ViewBinder implements ViewBinder<XuekeFuDaoAllAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, XuekeFuDaoAllAdapter.ViewHolder target, Object source) {
      return new SearchKechengHolderBinding<>(target, finder, source);
    }
  }
