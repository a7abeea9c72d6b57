/*
 * ButterKnife binder for the after-sale adapter's row holder: bind casts the target to
 * MyDingDanShouHouAdapter.ViewHolder and returns a DingDanDaizhifuBinder built from it, the finder
 * and the source.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.DingDanDaizhifuBinder;

public final class MyDingDanShouHouAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    MyDingDanShouHouAdapter.ViewHolder holder = (MyDingDanShouHouAdapter.ViewHolder) target;
    return new DingDanDaizhifuBinder<>(holder, finder, source);
  }
}
