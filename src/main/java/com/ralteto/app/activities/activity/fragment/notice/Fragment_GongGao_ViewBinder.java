/*
 * Binds views for Fragment_GongGao: bind casts the source to that fragment and returns a
 * GongGaoNoticeBinding built from it, the finder and the root view.
 */
package com.ralteto.app.activities.activity.fragment.notice;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.notice.GongGaoNoticeBinding;

public final class Fragment_GongGao_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object rootView) {
	Fragment_GongGao target = (Fragment_GongGao) source;
	return new GongGaoNoticeBinding<>(target, finder, rootView);
  }
}
