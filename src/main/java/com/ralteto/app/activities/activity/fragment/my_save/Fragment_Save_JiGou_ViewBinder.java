package com.ralteto.app.activities.activity.fragment.my_save;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.save.JiGouSaveBinding;

public final class Fragment_Save_JiGou_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast throws ClassCastException if target is not a Fragment_Save_JiGou; binding is
    // delegated to JiGouSaveBinding.
    Fragment_Save_JiGou fragment = (Fragment_Save_JiGou) target;
    return new JiGouSaveBinding<>(fragment, finder, source);
  }
}
