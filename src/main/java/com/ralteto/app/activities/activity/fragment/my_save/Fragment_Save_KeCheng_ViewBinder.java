/*
 * Binds this fragment's views: bind casts the source to Fragment_Save_KeCheng and returns a
 * KeChengSaveBinding built from it, the finder and the root view.
 */
package com.ralteto.app.activities.activity.fragment.my_save;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.save.KeChengSaveBinding;

public final class Fragment_Save_KeCheng_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object rootView) {
	Fragment_Save_KeCheng target = (Fragment_Save_KeCheng) source;
	return new KeChengSaveBinding<>(target, finder, rootView);
  }
}
