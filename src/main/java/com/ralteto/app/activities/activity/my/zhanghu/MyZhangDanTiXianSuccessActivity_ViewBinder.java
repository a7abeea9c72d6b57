package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.ui.account.ZhangDanTiXianSuccessBinder;

/**
 * 账单提现成功
 */
public final class MyZhangDanTiXianSuccessActivity_ViewBinder implements c_2 {
  /**
   * The target must be a MyZhangDanTiXianSuccessActivity, or the cast throws. Binding is handed to
   * ZhangDanTiXianSuccessBinder.
   */
  @Override
  public Unbinder a(Finder finder, Object target, Object source) {
    MyZhangDanTiXianSuccessActivity activity = (MyZhangDanTiXianSuccessActivity) target;
    return new ZhangDanTiXianSuccessBinder<>(activity, finder, source);
  }
}
