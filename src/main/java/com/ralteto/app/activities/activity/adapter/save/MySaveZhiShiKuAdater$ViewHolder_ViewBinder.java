/*
 * Supplies the ButterKnife view binder for MySaveZhiShiKuAdater.ViewHolder by returning a
 * SearchZhishikuHolderBinder built from the holder, the finder and the source row view.
 */
package com.ralteto.app.activities.activity.adapter.save;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binder.search.SearchZhishikuHolderBinder;

public final class MySaveZhiShiKuAdater$ViewHolder_ViewBinder implements ViewBinder<MySaveZhiShiKuAdater.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MySaveZhiShiKuAdater.ViewHolder target, Object source) {
    return new SearchZhishikuHolderBinder<>(target, finder, source);
  }
}
