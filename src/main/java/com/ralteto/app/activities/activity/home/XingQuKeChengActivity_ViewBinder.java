/*
 * Butter Knife entry point for XingQuKeChengActivity: casts the target and returns an
 * XingQuKeChengBinder over the activity, finder and source.
 */
package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.informetion.XingQuKeChengBinder;

@SuppressWarnings("ALL")
public final class XingQuKeChengActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    XingQuKeChengActivity activity = (XingQuKeChengActivity) target;
    return new XingQuKeChengBinder<>(activity, finder, source);
  }
}
