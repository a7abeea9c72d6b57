package com.ralteto.app.activities.activity.fragment.notice;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.ui.notice.TongZhiNoticeBinding;

public final class Fragment_TongZhi_ViewBinder implements c_2 {
  @Override
  public Unbinder a(Finder finder, Object source, Object rootView) {
	Fragment_TongZhi target = (Fragment_TongZhi) source;
	return new TongZhiNoticeBinding<>(target, finder, rootView);
  }
}
