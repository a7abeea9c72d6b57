/*
 * Binds the annotated views of Fragment_ZhangDan_ZhiChu for ButterKnife: bind casts the target to
 * that fragment and returns a ZhangDanZhichuViewBinder built from it, the finder and the source as
 * the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment.zhangdan;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import e.m.a.a.g.w.zhangdan.ZhangDanZhichuViewBinder;

public final class Fragment_ZhangDan_ZhiChu_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast throws ClassCastException if the target is any other type.
    com.ralteto.app.activities.activity.fragment.zhangdan.Fragment_ZhangDan_ZhiChu activity = (com.ralteto.app.activities.activity.fragment.zhangdan.Fragment_ZhangDan_ZhiChu) target;

    return new ZhangDanZhichuViewBinder<>(activity, finder, source);
  }
}
