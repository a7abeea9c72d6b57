/*
 * Supplies ButterKnife's view binding for MapLocationActivity: bind casts the target to that
 * activity and returns a MapLocationBinder built from it, the finder and the source.
 */
package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.informetion.MapLocationBinder;

public final class MapLocationActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        MapLocationActivity activity = (MapLocationActivity) target;
        return new MapLocationBinder<>(activity, finder, source);
    }
}
