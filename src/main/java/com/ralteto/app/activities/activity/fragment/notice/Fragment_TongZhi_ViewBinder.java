/*
 * Binds views for Fragment_TongZhi: bind casts the source to that fragment and returns a
 * TongZhiNoticeBinding built from it, the finder and the root view.
 */
package com.ralteto.app.activities.activity.fragment.notice;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.notice.TongZhiNoticeBinding;

public final class Fragment_TongZhi_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object rootView) {
	Fragment_TongZhi target = (Fragment_TongZhi) source;
	return new TongZhiNoticeBinding<>(target, finder, rootView);
  }
}
