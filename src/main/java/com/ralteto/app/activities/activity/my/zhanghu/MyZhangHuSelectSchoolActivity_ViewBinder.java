/*
 * ButterKnife view binder for MyZhangHuSelectSchoolActivity. bind hands the target, finder and
 * source to SchoolSelectBinder and returns that object as the Unbinder.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.account.SchoolSelectBinder;

public final class MyZhangHuSelectSchoolActivity_ViewBinder implements ViewBinder<MyZhangHuSelectSchoolActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MyZhangHuSelectSchoolActivity target, Object source) {
    return new SchoolSelectBinder<MyZhangHuSelectSchoolActivity>(target, finder, source);
  }
}
