/*
 * Binds the views of MyZhangDanTiXianDingDanActivity. bind casts target to that activity and
 * returns a ZhangDanTiXianDingDanBinder built from the activity, finder and source.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.account.ZhangDanTiXianDingDanBinder;

/**
 * 账单提现订单显示
 */
public final class MyZhangDanTiXianDingDanActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    MyZhangDanTiXianDingDanActivity activity = (MyZhangDanTiXianDingDanActivity) target;
    return new ZhangDanTiXianDingDanBinder<>(activity, finder, source);
  }
}
