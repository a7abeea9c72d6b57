/*
 * Binds the views of MyZhangDanTiXianActivity. bind casts target to that activity and returns a
 * ZhangDanTiXianActivityBinder built from the activity, finder and source.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.account.ZhangDanTiXianActivityBinder;

/**
 * 提现界面
 */
public final class MyZhangDanTiXianActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    MyZhangDanTiXianActivity activity = (MyZhangDanTiXianActivity) target;
    return new ZhangDanTiXianActivityBinder<>(activity, finder, source);
  }
}
