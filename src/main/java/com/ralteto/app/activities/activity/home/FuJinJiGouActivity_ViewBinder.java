package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.c_2;

import app.ui.informetion.FuJinJiGouViewBinding;

/**
 * Binds views for FuJinJiGouActivity; target must be that activity or the cast fails.
 */
public final class FuJinJiGouActivity_ViewBinder implements c_2 {

    @Override
    public Unbinder a(b_2 finder, Object target, Object source) {
        FuJinJiGouActivity activity = (FuJinJiGouActivity) target;
        return new FuJinJiGouViewBinding<>(activity, finder, source);
    }
}
