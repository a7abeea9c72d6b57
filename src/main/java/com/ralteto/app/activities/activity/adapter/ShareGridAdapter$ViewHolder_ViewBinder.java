/*
 * Lets ButterKnife bind ShareGridAdapter.ViewHolder by handing the holder, finder and source to
 * ShareGridBinder.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.ShareGridBinder;

public final class ShareGridAdapter$ViewHolder_ViewBinder implements ViewBinder<ShareGridAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShareGridAdapter.ViewHolder target, Object source) {
    // The ShareGridBinder built here becomes the holder's Unbinder.
    return new ShareGridBinder<>(target, finder, source);
  }
}
