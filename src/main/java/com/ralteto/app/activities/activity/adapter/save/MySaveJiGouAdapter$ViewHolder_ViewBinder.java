/*
 * Supplies the ButterKnife view binder for MySaveJiGouAdapter.ViewHolder by returning a
 * SearchJigouHolderBinder built from the holder, the finder and the source row view.
 */
package com.ralteto.app.activities.activity.adapter.save;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binder.search.SearchJigouHolderBinder;

public final class MySaveJiGouAdapter$ViewHolder_ViewBinder implements ViewBinder<MySaveJiGouAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MySaveJiGouAdapter.ViewHolder target, Object source) {
    return new SearchJigouHolderBinder<>(target, finder, source);
  }
}
