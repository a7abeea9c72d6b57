/*
 * Binds this fragment's views: bind casts the source to Fragment_Save_ZhiShiKu and returns a
 * ZhiShiKuSaveBinding built from it, the finder and the root view.
 */
package com.ralteto.app.activities.activity.fragment.my_save;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.save.ZhiShiKuSaveBinding;

public final class Fragment_Save_ZhiShiKu_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object rootView) {
	Fragment_Save_ZhiShiKu target = (Fragment_Save_ZhiShiKu) source;
	return new ZhiShiKuSaveBinding<>(target, finder, rootView);
  }
}
