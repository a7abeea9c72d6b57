package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.MapLocationItemBinder;

/**
 * Hands the binding of a MapLocationAdapter.ViewHolder to MapLocationItemBinder, along with the
 * finder and source, and returns its Unbinder.
 */
public final class MapLocationAdapter$ViewHolder_ViewBinder implements ViewBinder<MapLocationAdapter.ViewHolder> {
    @Override
    public Unbinder bind(final Finder finder, final MapLocationAdapter.ViewHolder viewHolder, final Object source) {
        return new MapLocationItemBinder<MapLocationAdapter.ViewHolder>(viewHolder, finder, source);
    }
}
