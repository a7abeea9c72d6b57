/*
 * Binds the activity's views by passing the activity, finder and source to FuJinJiGouViewBinding,
 * which is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.informetion.FuJinJiGouViewBinding;

public final class FuJinJiGouActivity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        FuJinJiGouActivity activity = (FuJinJiGouActivity) target;
        return new FuJinJiGouViewBinding<>(activity, finder, source);
    }
}
