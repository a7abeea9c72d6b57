package com.ralteto.app.activities.activity.fragment.notice;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.ui.notice.GongGaoNoticeBinding;

public final class Fragment_GongGao_ViewBinder implements c_2 {
  @Override
  public Unbinder a(Finder finder, Object source, Object rootView) {
	Fragment_GongGao target = (Fragment_GongGao) source;
	return new GongGaoNoticeBinding<>(target, finder, rootView);
  }
}
