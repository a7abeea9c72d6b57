/*
 * Binds the views of MyZhangDanTiXianCodeActivity. bind casts target to that activity and returns
 * a ZhangDanTiXianCodeBinder built from the activity, finder and source.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.account.ZhangDanTiXianCodeBinder;

/**
 * 提现账单界面选择银行卡
 */
public final class MyZhangDanTiXianCodeActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    MyZhangDanTiXianCodeActivity activity = (MyZhangDanTiXianCodeActivity) target;
    return new ZhangDanTiXianCodeBinder<>(activity, finder, source);
  }
}
