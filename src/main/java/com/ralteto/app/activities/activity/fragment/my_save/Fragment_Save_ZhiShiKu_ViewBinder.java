package com.ralteto.app.activities.activity.fragment.my_save;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.ui.save.ZhiShiKuSaveBinding;

/**
 * Binds views for Fragment_Save_ZhiShiKu; the source must be that fragment or the cast fails.
 */
public final class Fragment_Save_ZhiShiKu_ViewBinder implements c_2 {
  @Override
  public Unbinder a(Finder finder, Object source, Object rootView) {
	Fragment_Save_ZhiShiKu target = (Fragment_Save_ZhiShiKu) source;
	return new ZhiShiKuSaveBinding<>(target, finder, rootView);
  }
}
