/*
 * Binds views for ZhiShiKuInforActivity by casting the target and delegating to
 * ZhiShiKuInforBinder, which is returned as the Unbinder for those bindings.
 */
package com.ralteto.app.activities.activity.zhishiku;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activity.helper.zhishiku.ZhiShiKuInforBinder;

public final class ZhiShiKuInforActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    ZhiShiKuInforActivity activity = (ZhiShiKuInforActivity) target;
    return new ZhiShiKuInforBinder<ZhiShiKuInforActivity>(activity, finder, source);
  }
}
