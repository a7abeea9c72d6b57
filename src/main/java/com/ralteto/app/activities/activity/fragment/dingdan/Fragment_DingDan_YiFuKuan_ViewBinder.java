/*
 * Connects Fragment_DingDan_YiFuKuan to ButterKnife: bind casts the target to that fragment and
 * returns a PaidOrderBinder built from the fragment, finder and source as the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment.dingdan;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import app.order.binding.PaidOrderBinder;

public final class Fragment_DingDan_YiFuKuan_ViewBinder
implements ViewBinder {
    
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        Fragment_DingDan_YiFuKuan fragment = (Fragment_DingDan_YiFuKuan) target;
        return new PaidOrderBinder<>(fragment, finder, source);
    }
    
    
}
