/*
 * Connects ButterKnife to Fragment_JiGou_RuZhu_FanWei by casting the target and returning a
 * RuZhuRangeBinding, built from it, the finder and the source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment.ruzhu;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.ruzhu.RuZhuRangeBinding;

public final class Fragment_JiGou_RuZhu_FanWei_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, final Object target, Object source) {
        return new RuZhuRangeBinding<Fragment_JiGou_RuZhu_FanWei>((Fragment_JiGou_RuZhu_FanWei) target, finder, source);
    }

}
