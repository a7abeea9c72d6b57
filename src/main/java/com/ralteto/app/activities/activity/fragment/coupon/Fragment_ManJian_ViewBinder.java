/*
 * Binds Fragment_ManJian's views for ButterKnife by casting the target to that fragment and
 * returning a ManJianViewBinder made from it, the finder and the source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment.coupon;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import e.m.a.a.g.w.coupon.ManJianViewBinder;

/**
 * <pre>
 *     @Description : Fragment_ManJian绑定器
 * </pre>
 */
public final class Fragment_ManJian_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        Fragment_ManJian fragment = (Fragment_ManJian) target;
        // 生成绑定器（完成绑定操作）
        return new ManJianViewBinder<>(fragment, finder, source);
    }
}
