/*
 * Binds Fragment_LiPin's views for ButterKnife by casting the target to that fragment and
 * returning a LiPinViewBinder built from it, the finder and the source, which is the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment.coupon;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import e.m.a.a.g.w.coupon.LiPinViewBinder;

/**
 * <pre>
 *     @Description : Fragment_LiPin绑定器
 * </pre>
 */
public final class Fragment_LiPin_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        Fragment_LiPin fragment = (Fragment_LiPin) target;
        // 生成绑定器（完成绑定操作）
        return new LiPinViewBinder<>(fragment, finder, source);
    }
}
