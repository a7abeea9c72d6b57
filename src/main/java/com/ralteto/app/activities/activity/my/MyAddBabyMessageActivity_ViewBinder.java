/*
 * Lets ButterKnife bind MyAddBabyMessageActivity by casting the target and handing it, the finder
 * and the source to MyAddBabyMessageBinding.
 */
package com.ralteto.app.activities.activity.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.binding.MyAddBabyMessageBinding;

public final class MyAddBabyMessageActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    MyAddBabyMessageActivity activity = (MyAddBabyMessageActivity) target;
    return new MyAddBabyMessageBinding<>(activity, finder, source);
  }
}
