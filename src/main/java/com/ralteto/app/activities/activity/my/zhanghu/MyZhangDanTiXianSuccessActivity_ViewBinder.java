/*
 * Binds the views of MyZhangDanTiXianSuccessActivity. bind casts target to that activity and
 * returns a ZhangDanTiXianSuccessBinder built from the activity, finder and source.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.account.ZhangDanTiXianSuccessBinder;

/**
 * 账单提现成功
 */
public final class MyZhangDanTiXianSuccessActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    MyZhangDanTiXianSuccessActivity activity = (MyZhangDanTiXianSuccessActivity) target;
    return new ZhangDanTiXianSuccessBinder<>(activity, finder, source);
  }
}
