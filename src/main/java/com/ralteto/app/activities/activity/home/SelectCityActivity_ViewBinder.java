/*
 * Butter Knife entry point for SelectCityActivity: casts the target and returns a SelectCityBinder
 * over the activity, finder and source.
 */
package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.informetion.SelectCityBinder;

@SuppressWarnings("ALL")
public final class SelectCityActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    SelectCityActivity activity = (SelectCityActivity) target;
    return new SelectCityBinder<>(activity, finder, source);
  }
}
