package com.ralteto.app.activities.activity.home;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.c_2;

import app.ui.informetion.MapLocationBinder;

public final class MapLocationActivity_ViewBinder implements c_2 {
    @Override
    public Unbinder a(b_2 finder, Object target, Object source) {
        // The cast throws ClassCastException if target is any other activity.
        MapLocationActivity activity = (MapLocationActivity) target;
        return new MapLocationBinder<>(activity, finder, source);
    }
}
