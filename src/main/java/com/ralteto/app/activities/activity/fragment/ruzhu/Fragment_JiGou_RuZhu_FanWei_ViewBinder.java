package com.ralteto.app.activities.activity.fragment.ruzhu;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import c.a.c_2;

import app.ui.ruzhu.RuZhuRangeBinding;

public final class Fragment_JiGou_RuZhu_FanWei_ViewBinder implements c_2 {

    /**
     * The target must be a Fragment_JiGou_RuZhu_FanWei; any other type throws ClassCastException.
     */
    @Override
    public Unbinder a(Finder finder, final Object target, Object source) {
        return new RuZhuRangeBinding<Fragment_JiGou_RuZhu_FanWei>((Fragment_JiGou_RuZhu_FanWei) target, finder, source);
    }

}
