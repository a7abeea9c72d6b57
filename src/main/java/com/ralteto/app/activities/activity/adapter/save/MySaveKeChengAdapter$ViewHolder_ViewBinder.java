/*
 * Supplies the ButterKnife view binder for MySaveKeChengAdapter.ViewHolder by returning a
 * SearchKechengHolderBinder built from the holder, the finder and the source row view.
 */
package com.ralteto.app.activities.activity.adapter.save;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binder.search.SearchKechengHolderBinder;

public final class MySaveKeChengAdapter$ViewHolder_ViewBinder implements ViewBinder<MySaveKeChengAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MySaveKeChengAdapter.ViewHolder target, Object source) {
    return new SearchKechengHolderBinder<>(target, finder, source);
  }
}
