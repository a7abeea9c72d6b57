/*
 * Connects Fragment_DingDan_ShouHou to ButterKnife by casting the bind target and handing the
 * fragment, finder and source to AfterSaleBinder, whose result is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment.dingdan;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import app.order.binding.AfterSaleBinder;

public final class Fragment_DingDan_ShouHou_ViewBinder
implements ViewBinder {
    
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        Fragment_DingDan_ShouHou fragment = (Fragment_DingDan_ShouHou) target;
        return new AfterSaleBinder<>(fragment, finder, source);
    }
    
    
}
